/*
 * Keeps every argument of one showClassroomGrid call. Each invoke replays that call with the
 * composer it is given, so the grid redraws with the same room, occupancies, period status,
 * modifier and click action.
 */
package unnamed;

import kotlin.Unit;

/** Runs showClassroomGrid again with the arguments of its last pass (the restart of its group). */
public final class GridRestart implements ContentLambda2 {
    private final Classroom room;
    private final java.util.List occupancies;
    private final java.util.Set periodStatus;
    private final UiModifier modifier;
    private final Action onClick;
    private final int changed;
    private final int kind;

    public GridRestart(Classroom room, java.util.List occupancies, java.util.Set periodStatus, UiModifier modifier, Action onClick, int changed, int kind) {
        this.room = room;
        this.occupancies = occupancies;
        this.periodStatus = periodStatus;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object unusedChanged) {
        // The second invoke argument is ignored; bit 0 is set on the captured changed flags.
        ClassroomComposables.showClassroomGrid(room, occupancies, periodStatus, modifier, onClick, (Composer2) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
