package unnamed;

/** Stand-in for the Compose runtime's rememberComposableLambda under the names the decompiled code uses. */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static ComposableBlock remember(int key, Object block, Composer composer) {
        return Effects.composableLambda(key, block, composer);
    }

    public static ComposableBlock composableLambda(int key, Object block, Composer composer) {
        return Effects.composableLambda(key, block, composer);
    }

    public static ComposableBlock create(int key, Object block, Composer composer) {
        return Effects.composableLambda(key, block, composer);
    }

    /** Modifier.background(color, shape) under this name. */
    public static Modifier background(Modifier modifier, long color, Object shape) {
        return DrawModifiers.background(modifier, color, shape);
    }
}
