/*
 * Wraps a width in a new BrushSource.
 */
package unnamed;

/** Makes a BorderStyle's BrushSource from a width (dp). */
public final class BrushFactory {
    private BrushFactory() {
    }

    public static BrushSource fromValue(float value) {
        return new BrushSource(value);
    }
}
