/*
 * Re-runs ClassroomScreen with the stored onBack and change flags when the composition restarts
 * its group.
 */
package unnamed;

/** Runs ClassroomScreen again with the arguments of its last pass (the restart of its group). */
public final class ClassroomScreenRestart implements ContentLambda2 {
    public final Action onBack;
    public final int changed;

    public ClassroomScreenRestart(Action onBack, int changed, int unused) {
        this.onBack = onBack;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // As in the other restarters, bit 0 is set on the stored flags, and the flags passed to
        // invoke are ignored.
        ClassroomWeekScreen.ClassroomScreen(onBack, (Composer) composer, changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
