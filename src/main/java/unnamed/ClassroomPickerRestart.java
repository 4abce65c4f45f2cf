/*
 * Keeps the exact arguments of one showBuildingPicker call so the composition can run it again
 * when its group is invalidated. invoke ignores the flags it is handed and reuses the stored ones.
 */
package unnamed;

import kotlin.Unit;

/** Runs showBuildingPicker again with the arguments of its last pass (the restart of its group). */
public final class ClassroomPickerRestart implements ContentLambda2 {
    private final java.util.List buildings;
    private final String building;
    private final java.util.List rooms;
    private final String selected;
    private final BlockTransform onSelect;
    private final ContentSlot onDismiss;
    private final int changed;
    private final int kind;

    public ClassroomPickerRestart(java.util.List buildings, String building, java.util.List rooms, String selected, BlockTransform onSelect, ContentSlot onDismiss, int changed, int kind) {
        this.buildings = buildings;
        this.building = building;
        this.rooms = rooms;
        this.selected = selected;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object unusedChanged) {
        // Bit 0 is set on the stored flags, so 6 becomes 7; it is the same bit WeekGrid passes to
        // shouldExecute as dirty & 1.
        ScheduleComposables.showBuildingPicker(buildings, building, rooms, selected, onSelect, onDismiss, (Composer2) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
