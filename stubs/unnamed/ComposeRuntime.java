package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** Stand-in for Compose runtime helpers the decompiled code reaches through this name (see StateFactory, Effects). */
public final class ComposeRuntime {
    private ComposeRuntime() {
    }

    public static void setNodeProperty(Composer composer, Object setter, Object value) {
        StateFactory.setNodeProperty(composer, setter, value);
    }

    public static ComposableBlock composableLambda(int key, Object block, Composer composer) {
        return Effects.composableLambda(key, block, composer);
    }

    public static SnapshotMutableState mutableStateOf(Object value) {
        return StateFactory.mutableStateOf(value);
    }

    public static String stringResource(int id, Composer composer) {
        return StateFactory.stringResource(id, composer);
    }

    public static String stringResource(int id, Object[] args, Composer composer) {
        return StateFactory.stringResource(id, args, composer);
    }

    public static MutableState rememberUpdatedState(Object value, Composer composer) {
        return StateFactory.rememberUpdatedState(value, composer);
    }

    public static CoroutineScope rememberScope(Composer composer) {
        return Effects.rememberScope(composer);
    }

    public static void launchedEffect(Object key, Object block, Composer composer) {
        Effects.launchedEffect(key, block, composer);
    }
}
