/*
 * Loads one task into the edit sheet's state holders and then opens the sheet. Every field is
 * overwritten, so nothing from a previous edit survives. A task without a reminder or repeat rule
 * clears those fields instead of keeping old values. The sheet reads these holders once shown
 * turns true.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;

/** Opens the task sheet on a task: its fields filled from the task, the sheet shown. */
public final class TaskSheet {
    private TaskSheet() {
    }

    public static void show(boolean enabled, Action onDone, Action dismiss, Context context, QuadFunction content, MutableState submitted,
            ItemState item, MutableState reminderTime, MutableState reminderOffset, MutableIntState repeatInterval, MutableState repeatFrequency,
            MutableState allDay, MutableState repeatDays, MutableState repeatUntil, MutableState repeatYearDays, MutableIntState setting,
            MutableState draft, MutableState editing, MutableState shown, boolean animate, Object unused) {
        ReminderConfig reminder = item.reminder;
        RepeatRule repeat = item.repeat;
        submitted.setValue(Boolean.FALSE);
        draft.setValue(item.title);
        reminderTime.setValue(reminder != null ? reminder.time : null);
        reminderOffset.setValue(reminder != null ? reminder.offset : null);
        allDay.setValue(item.allDay);
        repeatFrequency.setValue(repeat != null ? repeat.frequency : null);
        // Without a repeat rule the interval becomes 1, not 0.
        repeatInterval.setValue(repeat != null ? repeat.interval : 1);
        // Empty sets rather than null, here and for the year days, so readers can iterate without
        // a null check.
        repeatDays.setValue(repeat != null ? repeat.weekdays : Collections.emptySet());
        repeatUntil.setValue(repeat != null ? repeat.until : null);
        repeatYearDays.setValue(repeat != null ? repeat.yearDays : Collections.emptySet());
        editing.setValue(item);
        // Set last, after every field above is filled.
        shown.setValue(Boolean.TRUE);
    }
}
