/*
 * Replays the classroom details composable during recomposition, holding its last occupancy,
 * periods, dismiss action and flags.
 */
package unnamed;

import kotlin.Unit;

/** Runs showClassroomDetails again with the arguments of its last pass (the restart of its group). */
public final class DetailsRestart implements ContentLambda2 {
    private final ClassroomOccupancy occupancy;
    private final java.util.List periods;
    private final Action onDismiss;
    private final int changed;
    private final int kind;

    public DetailsRestart(ClassroomOccupancy occupancy, java.util.List periods, Action onDismiss, int changed, int kind) {
        this.occupancy = occupancy;
        this.periods = periods;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object unusedChanged) {
        // Sets the lowest bit of the saved changed flags before the call and uses the composer of
        // the current pass, not a stored one; the incoming flags are not read.
        ClassroomComposables.showClassroomDetails(occupancy, periods, onDismiss, (Composer2) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
