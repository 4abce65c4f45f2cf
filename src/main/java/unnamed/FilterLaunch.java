/*
 * Each invoke calls launch on the launcher given at construction, always with a null input.
 */
package unnamed;

import kotlin.Unit;

/** Starts the launcher (with no input). */
public final class FilterLaunch implements ContentSlot {
    private final ResultLauncher launcher;

    public FilterLaunch(ResultLauncher launcher, int kind) {
        this.launcher = launcher;
    }

    @Override
    public Object invoke() {
        launcher.launch(null);
        return Unit.INSTANCE;
    }
}
