/*
 * Compares by value through Float.compare, so two NaN values are equal while 0.0 and -0.0 differ.
 * The hash follows the same rule.
 */
package unnamed;

/** What a BorderStyle's node is drawn from: the value it was derived from (NaN: none given), equal by value. */
public final class BrushSource {
    public final float value;

    public BrushSource(float value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BrushSource && Float.compare(((BrushSource) o).value, value) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(value);
    }
}
