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
}
