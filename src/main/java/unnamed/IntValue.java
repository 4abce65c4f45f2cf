/*
 * An immutable holder of one int, set once in the constructor.
 */
package unnamed;

/** A number typed into a form (a repeat's interval). */
public final class IntValue {
    public final int value;

    public IntValue(int value) {
        this.value = value;
    }
}
