/*
 * Handles a click on one row of the clash list that ConflictListContent draws. It picks the task
 * to open: the clash's own task, or for a course meeting the task whose clashes are listed. It
 * hands that task, with the sheet's states, to TaskSheet.show, then fills the move sheet's date
 * and time fields from the task's start. The constructor receives every value the row knows but
 * keeps only the ones the click uses. The MutableStates are shared with ConflictSection.show,
 * which remembers them and draws the sheet.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.time.LocalDate;

/**
 * A click on a row of the clash list: opens the task sheet (the states it fills) on the task to
 * move, the clashing task itself, or for a course meeting the task whose clashes are listed.
 */
public final class ConflictRowLambda implements Action {
    public final ItemState item;
    public final boolean enabled;
    public final ClashItem clash;
    public final MutableState dialogOpen;
    public final Context context;
    public final MutableState editTarget;
    public final MutableState editTitle;
    /**
     * editDate and editTime back the move sheet's fields, which ConflictSection.show parses when
     * the move is saved.
     */
    public final MutableState editDate;
    public final MutableState editTime;
    public final MutableState editAllDay;
    public final MutableIntState editInterval;
    public final MutableState timeState;
    public final MutableState offsetState;
    public final MutableState frequencyState;
    public final MutableIntState intervalSetting;
    public final MutableState daysState;
    public final MutableState untilState;
    public final MutableState yearDaysState;
    public final MutableState resetState;

    public ConflictRowLambda(ItemState item, boolean enabled, EditorState editor, ClashItem clash, String titleText, MutableState dialogOpen,
            CourseItem course, String noteText, TaskStore store, ReminderTime time, String dateText, String timeText, String extraText,
            Context context, Resources resources, LocalDate date, ResultSink sink, MutableState editTarget, MutableState editTitle,
            MutableState editDate, MutableState editTime, MutableState editAllDay, MutableIntState editInterval, MutableState timeState,
            MutableState offsetState, MutableState toggleState, MutableState frequencyState, MutableIntState intervalSetting, MutableState daysState,
            MutableState untilState, MutableState yearDaysState, MutableState resetState) {
        this.item = item;
        this.enabled = enabled;
        this.clash = clash;
        this.dialogOpen = dialogOpen;
        this.context = context;
        this.editTarget = editTarget;
        this.editTitle = editTitle;
        this.editDate = editDate;
        this.editTime = editTime;
        this.editAllDay = editAllDay;
        this.editInterval = editInterval;
        this.timeState = timeState;
        this.offsetState = offsetState;
        this.frequencyState = frequencyState;
        this.intervalSetting = intervalSetting;
        this.daysState = daysState;
        this.untilState = untilState;
        this.yearDaysState = yearDaysState;
        this.resetState = resetState;
    }

    @Override
    public Object invoke() {
        // Course meetings are built with a null task, so their rows fall back to the task whose
        // page lists them.
        ItemState target = clash.task != null ? clash.task : item;
        TaskSheet.show(enabled, null, null, context, null, resetState, target, timeState, offsetState, editInterval, frequencyState, editAllDay,
                daysState, untilState, yearDaysState, intervalSetting, editTitle, editTarget, dialogOpen, true, null);
        // startOf gives the block start, else the due time of a timed task. For a block starting
        // 14:30, its date goes into editDate and the formatted 14:30 into editTime.
        java.time.LocalDateTime at = ConflictSection.startOf(target);
        editDate.setValue(at.toLocalDate());
        editTime.setValue(DateFormatter.formatTime(at));
        return kotlin.Unit.INSTANCE;
    }
}
