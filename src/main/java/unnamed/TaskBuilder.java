/*
 * Turns parsed TaskEntry values into new ItemState tasks, each wrapped in a TaskBatchItem, and
 * gathers them into one TaskBatch so the whole add goes in as a single change. expandTasks can
 * first give undated entries a day, and resetInputs clears the sheet's states afterwards.
 */
package unnamed;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Turns the add sheets' parsed tasks into new tasks, one change. */
public final class TaskBuilder {
    private TaskBuilder() {
    }

    /**
     * New tasks for the entries, in list listId, with the reminder and repeat chosen. A due time
     * taken in another zone is moved to this one; a due day without a time gets the snapshot's
     * default due time.
     */
    public static TaskBatch build(SemesterSource snapshot, List entries, String listId, ZoneSource zone, LocalDateTime now,
            String description, ReminderConfig reminder, int mask) {
        ArrayList<BatchItem> items = new ArrayList<>();
        for (Object o : entries) {
            TaskItem task = ((TaskEntry) o).task;
            LocalDateTime due = task.dueTime;
            // A date with no time of day moves to the snapshot's default due time: a due of 23:59
            // with dueHour 18 and dueMinute 0 becomes 18:00 the same day.
            if (due != null && !task.hasTime) {
                due = due.toLocalDate().atTime(snapshot.dueHour, snapshot.dueMinute);
            } else if (due != null && zone != null) {
                due = due.atZone(zone.zone).withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime();
            }
            // A chosen reminder decides all-day for every task; without one, each task keeps its
            // own flag.
            boolean allDay = reminder != null ? reminder.allDay : task.allDay;
            // Each task gets a fresh id, an empty note, no tags and the reminder's repeat, or no
            // repeat when there is no reminder.
            items.add(new TaskBatchItem(new ItemState(AppMessages.newId(), task.title, "", listId, Collections.emptyList(), 0, null, due,
                    task.hasTime, false, null, false, reminder != null ? reminder.repeat : null, reminder, allDay, TaskType.TASK, false,
                    null, false, null, null, -1, null, Collections.<String, String>emptyMap(), 0L, null)));
        }
        return new TaskBatch(description, items);
    }

    /** The entries with no due day of their own are due on date. */
    public static List expandTasks(List entries, LocalDate date, ZoneSource zone) {
        ArrayList<TaskEntry> expanded = new ArrayList<>();
        for (Object o : entries) {
            TaskEntry entry = (TaskEntry) o;
            TaskItem task = entry.task;
            // An entry with its own due time is kept as it is, and so is every entry when date is
            // null. The others become untimed and due at 23:59 on date, and keep their item.
            expanded.add(task.dueTime != null || date == null ? entry
                    : new TaskEntry(new TaskItem(task.state, task.title, date.atTime(23, 59), false, task.allDay), entry.item));
        }
        return expanded;
    }

    /** Empties the add sheet's text, reminder and repeat. */
    public static void resetInputs(MutableState draft, MutableState reminderTime, MutableState reminderOffset, MutableState allDay,
            MutableState frequency, MutableIntState interval, MutableState until, MutableState weekdays, MutableState yearDays) {
        // Interval goes back to 1 and the weekday and year-day sets to empty sets, not null.
        draft.setValue("");
        reminderTime.setValue(null);
        reminderOffset.setValue(null);
        allDay.setValue(Boolean.FALSE);
        frequency.setValue(null);
        interval.setValue(1);
        until.setValue(null);
        weekdays.setValue(Collections.emptySet());
        yearDays.setValue(Collections.emptySet());
    }
}
