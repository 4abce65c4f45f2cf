/*
 * The contract given on the first pass is kept, while onResult is refreshed on every pass.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for rememberComposableLambda and rememberLauncherForActivityResult under this name. */
public final class ComposeLambdas {
    private ComposeLambdas() {
    }

    public static ComposableBlock composer2Lambda(int key, Object block, Composer composer) {
        return Effects.composableLambda(key, block, composer);
    }

    /** A launcher remembered here that hands its results to the latest onResult. */
    public static ResultLauncher rememberLauncher(Object contract, Function1 onResult, Composer composer, int changed) {
        Object slot = composer.rememberedValue();
        if (slot == ComposerCompanion.EMPTY) {
            slot = new ResultLauncher(contract);
            composer.updateRememberedValue(slot);
        }
        ResultLauncher launcher = (ResultLauncher) slot;
        launcher.onResult = onResult;
        return launcher;
    }
}
