package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * Stand-in for the Compose runtime's effects (LaunchedEffect, DisposableEffect,
 * rememberCoroutineScope) and composable-lambda helpers, in the call forms of the app's code.
 */
public final class Effects {
    private Effects() {
    }

    private static boolean keysChanged(Composer composer, Object[] keys) {
        boolean changed = false;
        for (Object key : keys) {
            changed |= composer.changed(key);
        }
        return changed;
    }

    /** Restarts the block whenever one of the keys changes. */
    public static void launched(Composer composer, Object block, Object... keys) {
        boolean changed = keysChanged(composer, keys);
        Object slot = composer.rememberedValue();
        if (changed || slot == ComposerCompanion.EMPTY) {
            composer.updateRememberedValue(new LaunchedEffect(composer.composition.scope, block));
        }
    }

    public static void launchedEffect(Object key, Object block, Composer composer) {
        launched(composer, block, key);
    }

    public static void launchedEffect(Object key1, Object key2, Object block, Composer composer) {
        launched(composer, block, key1, key2);
    }

    public static void launchedEffect(Object key1, Object key2, Object key3, Object block, Composer composer) {
        launched(composer, block, key1, key2, key3);
    }

    public static void disposableEffect(Object key, Object block, Composer composer) {
        boolean changed = composer.changed(key);
        Object slot = composer.rememberedValue();
        if (changed || slot == ComposerCompanion.EMPTY) {
            composer.updateRememberedValue(new DisposableEffect(block));
        }
    }

    public static CoroutineScope rememberScope(Composer composer) {
        Object slot = composer.rememberedValue();
        if (slot == ComposerCompanion.EMPTY) {
            slot = new RememberedCoroutineScope(composer.composition.scope);
            composer.updateRememberedValue(slot);
        }
        return (CoroutineScope) slot;
    }

    /** rememberComposableLambda: the block held with its key; nothing is skipped, so it is made anew. */
    public static ComposableBlock composableLambda(int key, Object block, Composer composer) {
        return new ComposableBlock(block, true, key);
    }

    /** collectAsState: the flow's latest value as a state remembered here. */
    public static SnapshotMutableState collectAsState(kotlinx.coroutines.flow.StateFlow flow, Composer composer) {
        boolean changed = composer.changed(flow);
        Object slot = composer.rememberedValue();
        if (changed || slot == ComposerCompanion.EMPTY) {
            slot = new FlowState(flow, composer.composition.scope);
            composer.updateRememberedValue(slot);
        }
        return ((FlowState) slot).state;
    }

    /** BackHandler: while enabled, a back press of the activity of LocalContext runs onBack. */
    public static void backHandler(boolean enabled, kotlin.jvm.functions.Function0 onBack, Composer composer) {
        Object context = composer.consume(CompositionLocals.localContext);
        Object slot = composer.rememberedValue();
        if (slot == ComposerCompanion.EMPTY && context instanceof ComposeActivity) {
            slot = new BackCallback((ComposeActivity) context);
            composer.updateRememberedValue(slot);
        }
        if (slot instanceof BackCallback) {
            ((BackCallback) slot).enabled = enabled;
            ((BackCallback) slot).onBack = onBack;
        }
    }

    /** BackHandler in the call form with its changed and defaults flags. */
    public static void backHandler(boolean enabled, kotlin.jvm.functions.Function0 onBack, Composer composer, int changed, int defaults) {
        backHandler(enabled, onBack, composer);
    }

    /** The coroutine scope a composition remembers (rememberCoroutineScope's value). */
    public static CoroutineScope coroutineScope(Composer composer) {
        // Unlike rememberCoroutineScope and rememberScope above, this makes a new scope on every
        // call and remembers nothing.
        return new RememberedCoroutineScope(composer.composition.scope);
    }

    /** collectAsState(initial) in the call form with its changed and defaults flags. */
    public static SnapshotMutableState collectAsState(kotlinx.coroutines.flow.StateFlow flow, Object initial, Composer composer, int changed, int defaults) {
        // The initial argument is ignored here, while Compose's Flow.collectAsState shows it until
        // the flow emits.
        return collectAsState(flow, composer);
    }

    /** LaunchedEffect with any number of keys. */
    public static void launchedEffect(Object[] keys, Object block, Composer composer) {
        launched(composer, block, keys);
    }

    /** Modifier.background(color) in the call form (colour first). */
    public static Modifier background(long color, Modifier modifier) {
        // The shape is passed as null here, where Compose's background defaults it to
        // RectangleShape.
        return DrawModifiers.background(modifier, color, null);
    }
}
