/*
 * An immutable value of the slot sheet's fields, converted to and from CourseSlot. The of method
 * expands a slot into explicit week numbers, and toSlot folds a week set back into all, odd or
 * even weeks when it matches one of those patterns exactly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * What the course slot sheet edits: the weekday (1 = Monday), the period range, the room, the
 * teacher, the teaching weeks it meets in and the course it belongs to.
 */
public final class SlotFormState {
    public final int weekday;
    public final int startPeriod;
    public final int endPeriod;
    public final String room;
    public final String teacher;
    public final Set weeks;
    public final String courseId;

    public SlotFormState(int weekday, int startPeriod, int endPeriod, String room, String teacher, Set weeks, String courseId) {
        this.weekday = weekday;
        this.startPeriod = startPeriod;
        this.endPeriod = endPeriod;
        this.room = room;
        this.teacher = teacher;
        this.weeks = weeks;
        this.courseId = courseId;
    }

    /** The copy of the Java callers: each argument whose bit is set in mask keeps the field of form. */
    public static SlotFormState copy(SlotFormState form, int weekday, int startPeriod, int endPeriod, String room, String teacher, Set weeks, String courseId, int mask) {
        // For example, mask 1 keeps form.weekday and takes every other field from the arguments,
        // while mask 127 returns a copy equal to form.
        return new SlotFormState((mask & 1) != 0 ? form.weekday : weekday, (mask & 2) != 0 ? form.startPeriod : startPeriod,
                (mask & 4) != 0 ? form.endPeriod : endPeriod, (mask & 8) != 0 ? form.room : room,
                (mask & 16) != 0 ? form.teacher : teacher, (mask & 32) != 0 ? form.weeks : weeks,
                (mask & 64) != 0 ? form.courseId : courseId);
    }

    /** The form of a course's slot, its weeks spelled out over the semester's weekCount weeks. */
    public static SlotFormState of(CourseSlot slot, int weekCount, String courseId) {
        TreeSet<Integer> weeks = new TreeSet<>();
        // Weeks run from 1 through weekCount inclusive, so a weekCount of zero or less yields an
        // empty set.
        for (int week = 1; week <= weekCount; week++) {
            if (slot.meetsIn(week)) {
                weeks.add(week);
            }
        }
        return new SlotFormState(slot.weekday, slot.startPeriod, slot.endPeriod, slot.room, slot.teacher, weeks, courseId);
    }

    /** The slot the form describes: all, odd or even weeks when the weeks are exactly those of weekCount, else the listed weeks. */
    public CourseSlot toSlot(int weekCount) {
        // The TreeSet sorts the weeks and drops duplicates, so the list comparison below does not
        // depend on the order of the set.
        List<Integer> sorted = new ArrayList<>(new TreeSet<Integer>(weeks));
        CourseSlot.WeekKind kind = CourseSlot.WeekKind.CUSTOM;
        // ALL is tried first, so with a weekCount of 1 the set {1} matches ALL before ODD, and an
        // empty set with a weekCount of 0 also becomes ALL.
        for (CourseSlot.WeekKind each : new CourseSlot.WeekKind[]{CourseSlot.WeekKind.ALL, CourseSlot.WeekKind.ODD, CourseSlot.WeekKind.EVEN}) {
            if (sorted.equals(weeksOf(each, weekCount))) {
                kind = each;
                break;
            }
        }
        // Only CUSTOM keeps the week list. A null teacher becomes an empty string, while the room
        // passes through unchanged.
        return new CourseSlot(weekday, startPeriod, endPeriod, kind, kind == CourseSlot.WeekKind.CUSTOM ? sorted : Collections.emptyList(),
                room, teacher == null ? "" : teacher);
    }

    private static List<Integer> weeksOf(CourseSlot.WeekKind kind, int weekCount) {
        List<Integer> weeks = new ArrayList<>();
        for (int week = 1; week <= weekCount; week++) {
            // ODD keeps the odd weeks, EVEN keeps the even weeks and ALL keeps every week; with a
            // weekCount of 5, ODD gives 1, 3 and 5, and EVEN gives 2 and 4.
            if (kind == CourseSlot.WeekKind.ALL || (week % 2 == 1) == (kind == CourseSlot.WeekKind.ODD)) {
                weeks.add(week);
            }
        }
        return weeks;
    }
}
