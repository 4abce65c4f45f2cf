/*
 * Captures every argument of one showClassroomWeek call so that pass can be run again later. The
 * constructor only stores the values. invoke casts the composer it receives to Composer2 and
 * passes everything back in the same order, with the stored changed flags last. Nothing is copied,
 * so the lists and sets are the same instances the first call saw, and any later change to them
 * shows on the rerun.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/** Runs showClassroomWeek again with the arguments of its last pass (the restart of its group). */
public final class ClassroomWeekRestart implements ContentLambda2 {
    private final java.util.List buildings;
    private final String campus;
    private final java.util.List rooms;
    private final Building building;
    private final Function1 onRoomSelected;
    private final int week;
    private final int weekIndex;
    private final java.time.LocalDate startDate;
    private final java.time.LocalDate endDate;
    private final Function1 onWeekChanged;
    private final int weekType;
    private final Function1 onDateChanged;
    private final java.util.Set courseKeys;
    private final Function1 onCoursesChanged;
    private final boolean freeOnly;
    private final Action onRefresh;
    private final java.util.List slots;
    private final int firstSlot;
    private final int lastSlot;
    private final java.util.List weeks;
    private final java.util.Set selection;
    private final boolean selectionChanged;
    private final String message;
    private final ErrorKind error;
    private final Action onRetry;
    private final Action onContinue;
    private final Function1 onSelection;
    /**
     * These are the flag bits of the captured call. invoke never passes them as they are but with
     * bit 0 set, so 4 becomes 5 and 5 stays 5.
     */
    private final int changed;

    /**
     * The parameter order matches showClassroomWeek without the composer. Swapping two arguments
     * of the same type, such as firstSlot and lastSlot or two Function1 callbacks, still compiles
     * but reruns with the wrong values.
     */
    public ClassroomWeekRestart(java.util.List buildings, String campus, java.util.List rooms, Building building, Function1 onRoomSelected, int week, int weekIndex, java.time.LocalDate startDate, java.time.LocalDate endDate, Function1 onWeekChanged, int weekType, Function1 onDateChanged, java.util.Set courseKeys, Function1 onCoursesChanged, boolean freeOnly, Action onRefresh, java.util.List slots, int firstSlot, int lastSlot, java.util.List weeks, java.util.Set selection, boolean selectionChanged, String message, ErrorKind error, Action onRetry, Action onContinue, Function1 onSelection, int changed) {
        this.buildings = buildings;
        this.campus = campus;
        this.rooms = rooms;
        this.building = building;
        this.onRoomSelected = onRoomSelected;
        this.week = week;
        this.weekIndex = weekIndex;
        this.startDate = startDate;
        this.endDate = endDate;
        this.onWeekChanged = onWeekChanged;
        this.weekType = weekType;
        this.onDateChanged = onDateChanged;
        this.courseKeys = courseKeys;
        this.onCoursesChanged = onCoursesChanged;
        this.freeOnly = freeOnly;
        this.onRefresh = onRefresh;
        this.slots = slots;
        this.firstSlot = firstSlot;
        this.lastSlot = lastSlot;
        this.weeks = weeks;
        this.selection = selection;
        this.selectionChanged = selectionChanged;
        this.message = message;
        this.error = error;
        this.onRetry = onRetry;
        this.onContinue = onContinue;
        this.onSelection = onSelection;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object unusedChanged) {
        // The second invoke argument is not read. A composer that is not a Composer2 fails the
        // cast with ClassCastException before showClassroomWeek runs.
        ClassroomComposables.showClassroomWeek(buildings, campus, rooms, building, onRoomSelected, week, weekIndex, startDate, endDate, onWeekChanged, weekType, onDateChanged, courseKeys, onCoursesChanged, freeOnly, onRefresh, slots, firstSlot, lastSlot, weeks, selection, selectionChanged, message, error, onRetry, onContinue, onSelection, (Composer2) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
