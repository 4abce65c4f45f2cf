/*
 * Passes the call on to DrawModifiers.background with its arguments unchanged.
 */
package unnamed;

/** Stand-in for Compose foundation's background modifier under a name of the app's code. */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    /** Modifier.background(color, shape) under this name. */
    public static Modifier background(Modifier modifier, long color, Object shape) {
        return DrawModifiers.background(modifier, color, shape);
    }
}
