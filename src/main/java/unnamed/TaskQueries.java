/*
 * sorted gives the task lists their order, and inBucket walks that order to pick overdue tasks or
 * today's tasks. dueDateTime turns a due with only a date into a moment so it can be compared with
 * now. Every method is static and reads only its arguments.
 */
package unnamed;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Orders tasks and tells when they are due. */
public final class TaskQueries {
    /** The date the task lists count their days from. */
    public static final LocalDate referenceDate = LocalDate.EPOCH;

    private TaskQueries() {
    }

    /** Open tasks first, then by due time (none last), higher priority first, then by title. */
    public static ArrayList sorted(List tasks) {
        // Works on a copy, so the caller's list keeps its order.
        ArrayList<ItemState> sorted = new ArrayList<>((List<ItemState>) tasks);
        // false sorts before true, so open tasks lead; priority is negated so larger values come
        // first.
        sorted.sort(Comparator.<ItemState, Boolean>comparing(task -> task.done)
                .thenComparing(task -> task.due, Comparator.nullsLast(Comparator.naturalOrder()))
                .thenComparing(task -> -task.priority)
                .thenComparing(task -> task.title));
        return sorted;
    }

    /**
     * When task is due: its due time, or on its due date at hour:minute when it has no time of
     * day; null when it has no due date.
     */
    public static LocalDateTime dueDateTime(ItemState task, SemesterInfo semester, int hour, int minute, LocalDateTime now) {
        LocalDateTime due = task.due;
        if (due == null) {
            return null;
        }
        // The result depends only on task, hour and minute; semester and now are not read. A due
        // with only a date, given 23:59, becomes that day at 23:59.
        return task.hasTime ? due : due.toLocalDate().atTime(hour, minute);
    }

    /**
     * The tasks of bucket, in sorted order: OVERDUE those due before now, TODAY those due on now's
     * date. Tasks with no due date are in neither.
     */
    public static List inBucket(List tasks, DueBucket bucket, LocalDateTime now) {
        ArrayList<ItemState> result = new ArrayList<>();
        for (Object element : sorted(tasks)) {
            ItemState task = (ItemState) element;
            // The snapshot's due time of a task with a date and no time: 23:59.
            LocalDateTime due = dueDateTime(task, null, 23, 59, now);
            // A task due earlier today fits both buckets. Every bucket other than OVERDUE is
            // treated as TODAY.
            if (due != null && (bucket == DueBucket.OVERDUE ? due.isBefore(now) : due.toLocalDate().equals(now.toLocalDate()))) {
                result.add(task);
            }
        }
        return result;
    }
}
