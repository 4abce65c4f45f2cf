/*
 * Turns the typed task text into a batch of new tasks and reports it through the onResult
 * callback. invoke parses the title state against the captured time, builds the confirmation and
 * toast strings, and gathers the reminder and repeat states into an optional ReminderConfig.
 * TaskBuilder then builds the batch. When a link is set, top-level tasks in the batch are
 * rewritten to point at the link's target before the batch and toast reach the callback. Nothing
 * is called back when the parser returns no items.
 */
package unnamed;

import android.content.Context;

import app.synotec.R;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.EmptySet;

public final class AddTaskAction implements ContentSlot {
    /**
     * Fixed at construction and used as the reference time for parsing, building and the due-date
     * text, so every call of invoke uses the same value.
     */
    public final LocalDateTime now;
    public final Context context;
    public final SemesterSource semester;
    public final TaskLink link;
    /**
     * Receives the finished batch first and the toast text second.
     */
    public final ContentLambda2 onResult;
    public final EditableState titleState;
    public final EditableState reminderTimeState;
    public final EditableState reminderOffsetState;
    public final EditableState repeatState;
    public final EditableState allDayState;
    /**
     * Read as an int; values below 1 are raised to 1 when a repeat rule is built.
     */
    public final MutableIntState intervalState;
    public final EditableState weekdaysState;
    public final EditableState endDateState;
    public final EditableState monthdaysState;

    public AddTaskAction(LocalDateTime now, Context context, SemesterSource semester, TaskLink link, ContentLambda2 onResult, EditableState titleState, EditableState reminderTimeState, EditableState reminderOffsetState, EditableState repeatState, EditableState allDayState, MutableIntState intervalState, EditableState weekdaysState, EditableState endDateState, EditableState monthdaysState) {
        this.now = now;
        this.context = context;
        this.semester = semester;
        this.link = link;
        this.onResult = onResult;
        this.titleState = titleState;
        this.reminderTimeState = reminderTimeState;
        this.reminderOffsetState = reminderOffsetState;
        this.repeatState = repeatState;
        this.allDayState = allDayState;
        this.intervalState = intervalState;
        this.weekdaysState = weekdaysState;
        this.endDateState = endDateState;
        this.monthdaysState = monthdaysState;
    }

    /**
     * Always returns Unit; its only effect is the single onResult call, made only when parsing
     * yields at least one item.
     */
    @Override // unnamed.ContentSlot
    public final Object invoke() {
        ArrayList parsedItems;
        Map lookup = TaskParser.LOOKUP;
        String userInput = (String) this.titleState.getValue();
        LocalDateTime targetDateTime = this.now;
        parsedItems = TaskParser.parse(userInput, targetDateTime);
        if (!parsedItems.isEmpty()) {
            // The first parsed entry supplies the title for the confirmation text and the
            // single-item toast, even when several entries were parsed.
            TaskItem originalTask = ((TaskEntry) CollectionUtils.first(parsedItems)).task;
            Context c = this.context;
            String affirmation = c.getString(R.string.add_task_desc, originalTask.title);
            String timeDisplay = "";
            // The due-time suffix is shown only when there is exactly one item and it has a due
            // time.
            if (originalTask.dueTime != null) {
                if (parsedItems.size() == 1) {
                    String allDayString = DateFormatter.formatDue(c, originalTask.dueTime, originalTask.allDay, targetDateTime.toLocalDate());
                    timeDisplay = " · " + allDayString;
                }
            }
            // For example, three parsed items give the batch toast formatted with 3, while one
            // item gives the added toast with its title plus any due-time suffix.
            String toastMessage = parsedItems.size() == 1
                    ? c.getString(R.string.task_added_toast, originalTask.title) + timeDisplay
                    : c.getString(R.string.todo_batch_toast, Integer.valueOf(parsedItems.size()));
            ReminderConfig reminderConfig;
            // reminderConfig stays null only when reminder time, offset and repeat are all unset.
            // allDayState is read only otherwise, and a null there fails on unboxing.
            if (reminderTimeState.getValue() == null && reminderOffsetState.getValue() == null && repeatState.getValue() == null) {
                reminderConfig = null;
            } else {
                ReminderTime reminderTime = (ReminderTime) reminderTimeState.getValue();
                Integer reminderValue = (Integer) reminderOffsetState.getValue();
                boolean allDay = (Boolean) allDayState.getValue();
                RepeatFrequency repeatRule = (RepeatFrequency) repeatState.getValue();
                RepeatRule repeatConfig;
                if (repeatRule != null) {
                    Object companion = RepeatRule.Companion;
                    int interval = intervalState.getIntValue();
                    // Keeps the interval at 1 or more: 0 or -2 become 1, while 3 stays 3.
                    int coercedInterval = interval < 1 ? 1 : interval;
                    Set emptySet = EmptySet.INSTANCE;
                    // Weekdays are dropped for daily repeats and monthdays are kept only for
                    // yearly ones, so picks left over from another frequency never reach the rule;
                    // endDate passes through as is.
                    Set weekdays = repeatRule == RepeatFrequency.DAILY ? emptySet : (Set) weekdaysState.getValue();
                    LocalDate endDate = (LocalDate) endDateState.getValue();
                    Set monthdays = repeatRule == RepeatFrequency.YEARLY ? (Set) monthdaysState.getValue() : emptySet;
                    repeatConfig = new RepeatRule(repeatRule, coercedInterval, weekdays, endDate, null, monthdays, 48);
                } else {
                    repeatConfig = null;
                }
                // repeatConfig is null here when only a reminder time or offset is set, so the
                // config can carry a reminder without a repeat rule.
                reminderConfig = new ReminderConfig(reminderTime, reminderValue, allDay, repeatConfig);
            }
            TaskBatch batch = TaskBuilder.build(semester, parsedItems, null, null, targetDateTime, affirmation, reminderConfig, 128);
            TaskLink taskLink = this.link;
            // Without a link the built batch is sent on unchanged.
            if (taskLink != null) {
                Iterable items = batch.items;
                int size = Objects2.collectionSizeOrDefault(items, 10);
                ArrayList linkedItems = new ArrayList<>(size);
                // Rebuilds the item list in the same order; items that are not TaskBatchItem, or
                // whose task is not an ItemState, are added as they are.
                for (BatchItem item : (Iterable<BatchItem>) items) {
                    if (item instanceof TaskBatchItem) {
                        TaskBatchItem batchItem = (TaskBatchItem) item;
                        TaskModel model = batchItem.task;
                        if (model instanceof ItemState) {
                            ItemState itemState = (ItemState) model;
                            // Only tasks without a parent or source get linked.
                            if (itemState.parent == null && itemState.source == null) {
                                Object companion = TaskBatchItem.Companion;
                                // The copy supplies taskLink.target and a boolean that is true
                                // exactly when the task has no schedule; the remaining arguments
                                // and the mask value go to ItemState.copy as given.
                                ItemState linkedState = ItemState.copy(itemState, null, null, null, null, null, 0, null, null, false, false, null,
                                        false, null, null, false, taskLink.target, itemState.schedule == null, null, null, 0, null, null, 0L,
                                        null, 268042239);
                                item = new TaskBatchItem(linkedState);
                            } else {
                                item = batchItem;
                            }
                        }
                    }
                    linkedItems.add(item);
                }
                // Replaces the batch with a copy holding the rewritten item list.
                batch = TaskBatch.copy(batch, null, null, linkedItems, 239);
            }
            // Called once per successful parse, with the possibly linked batch and the toast text.
            onResult.invoke(batch, toastMessage);
        }
        return Unit.INSTANCE;
    }
}
