/*
 * Turns one callback object into either a task submission or a sheet opener, chosen by which
 * constructor built it. In mode 0 the entered task is expanded into rows, a description and a
 * toast are built from the first row and the row count, and an optional reminder with a repeat
 * rule is read from the shared input states. All of this goes to the change sink, then the inputs
 * are cleared and onDone runs. In mode 1 the same shared states are forwarded to the task sheet,
 * or the item's expansion is flipped. Several fields hold different types per mode, so each is
 * read only in the branch that matches mode.
 */
package unnamed;

import android.content.Context;

import app.synotec.R;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.EmptySet;

// Captured action with two modes: mode 0 submits the entered task (expanded into one or more rows)
// with its reminder/repeat settings and resets the inputs; mode 1 opens the task sheet when enabled,
// otherwise toggles the item's expansion.
public final class AddTasksAction implements ContentSlot
{
    /**
     * Set only by the constructors: 1 by the first and 0 by the second. run sends every value
     * other than 0 down the open-or-toggle path.
     */
    public final int mode;
    public final boolean enabled;
    /**
     * Holds a TaskItem in mode 0 and a ComposableBlock in mode 1. run casts it without checking,
     * so a field read in the wrong branch fails with ClassCastException.
     */
    public final Object taskOrToggle;
    /**
     * Holds a LocalDate in mode 0 and an ItemState in mode 1.
     */
    public final Object dateOrItem;
    /**
     * In mode 0 it runs after the inputs are reset. In mode 1 it is passed on to TaskSheet.show.
     */
    public final Action onDone;
    /**
     * Holds a ZoneSource in mode 0, used both to expand the rows and to build them. Holds the
     * dismiss Action in mode 1.
     */
    public final Object sourceOrDismiss;
    public final Context context;
    /**
     * Holds a ChangeSink in mode 0 and the sheet's QuadFunction content in mode 1.
     */
    public final Object sinkOrContent;
    /**
     * Guard shared with the caller. Mode 0 sets it to true and the shown code never clears it;
     * mode 1 only hands it to the sheet.
     */
    public final MutableState submitted;
    public final MutableState reminderTime;
    public final MutableState reminderOffset;
    public final MutableIntState repeatInterval;
    public final MutableState repeatFrequency;
    public final MutableState reminderToggle;
    public final MutableState repeatDays;
    public final MutableState repeatUntil;
    public final MutableState repeatYearDays;
    /**
     * Holds a SemesterSource in mode 0 and a MutableIntState setting in mode 1.
     */
    public final Object storeOrSetting;
    public final MutableState draftState;
    /**
     * Holds the String key in mode 0 and an extra MutableState in mode 1.
     */
    public final Object keyOrState;
    /**
     * Holds the LocalDateTime now in mode 0 and another MutableState in mode 1.
     */
    public final Object nowOrState;

    /**
     * Builds the open-or-toggle variant. Its last two states fill the slots that hold key and now
     * in mode 0.
     */
    public AddTasksAction(final boolean enabled, final ComposableBlock toggle, final ItemState item, final Action onDone, final Action dismiss, final Context context, final QuadFunction content, final MutableState submitted, final MutableState reminderTime, final MutableState reminderOffset, final MutableIntState repeatInterval, final MutableState repeatFrequency, final MutableState reminderToggle, final MutableState repeatDays, final MutableState repeatUntil, final MutableState repeatYearDays, final MutableIntState setting, final MutableState draftState, final MutableState trailingState, final MutableState finalState) {
        this.mode = 1;
        this.enabled = enabled;
        this.taskOrToggle = toggle;
        this.dateOrItem = item;
        this.onDone = onDone;
        this.sourceOrDismiss = dismiss;
        this.context = context;
        this.sinkOrContent = content;
        this.submitted = submitted;
        this.reminderTime = reminderTime;
        this.reminderOffset = reminderOffset;
        this.repeatInterval = repeatInterval;
        this.repeatFrequency = repeatFrequency;
        this.reminderToggle = reminderToggle;
        this.repeatDays = repeatDays;
        this.repeatUntil = repeatUntil;
        this.repeatYearDays = repeatYearDays;
        this.storeOrSetting = setting;
        this.draftState = draftState;
        this.keyOrState = trailingState;
        this.nowOrState = finalState;
    }

    /**
     * Copies the shared slots into locals and dispatches on mode. Both branches return
     * Unit.INSTANCE, whether or not any work was done.
     */
    @Override
    public final Object run() {
        final int mode = this.mode;
        final Unit instance = Unit.INSTANCE;
        final Object nowOrState = this.nowOrState;
        final Object keyOrState = this.keyOrState;
        final Object storeOrSetting = this.storeOrSetting;
        final Object sinkOrContent = this.sinkOrContent;
        final Object sourceOrDismiss = this.sourceOrDismiss;
        final Object dateOrItem = this.dateOrItem;
        final Object taskOrToggle = this.taskOrToggle;
        switch (mode) {
            case 0: {
                final TaskItem task = (TaskItem) taskOrToggle;
                final LocalDate date = (LocalDate) dateOrItem;
                final ZoneSource source = (ZoneSource) sourceOrDismiss;
                final ChangeSink sink = (ChangeSink) sinkOrContent;
                final SemesterSource store = (SemesterSource) storeOrSetting;
                final String key = (String) keyOrState;
                final LocalDateTime now = (LocalDateTime) nowOrState;
                final MutableState submitted = this.submitted;
                // Submit only once, and only while enabled.
                if (!(Boolean) submitted.getValue() && this.enabled) {
                    // The guard is raised before any work, so another run sharing this state stops
                    // at the check even if this run never reaches onDone.
                    submitted.setValue(Boolean.TRUE);
                    // The entered task becomes a one-entry list with a null second field.
                    // expandTasks may then turn it into several rows for the given date and
                    // source.
                    final List entries = ListUtils.listOf(new TaskEntry(task, null));
                    final boolean empty = entries.isEmpty();
                    final MutableState reminderTime = this.reminderTime;
                    final MutableState reminderOffset = this.reminderOffset;
                    final MutableState repeatFrequency = this.repeatFrequency;
                    final MutableState reminderToggle = this.reminderToggle;
                    final MutableIntState repeatInterval = this.repeatInterval;
                    final MutableState repeatDays = this.repeatDays;
                    final MutableState repeatUntil = this.repeatUntil;
                    final MutableState repeatYearDays = this.repeatYearDays;
                    // Rows, texts and the sink call are produced only for a non-empty list. The
                    // input reset and onDone below run either way.
                    if (!empty) {
                        final List expanded = TaskBuilder.expandTasks(entries, date, source);
                        // The first row supplies the title and due time used by the single-row
                        // texts.
                        final TaskItem first = ((TaskEntry) CollectionUtils.first(expanded)).task;
                        final int size = expanded.size();
                        final Context context = this.context;
                        String description;
                        if (size == 1) {
                            description = context.getString(R.string.add_task_desc, first.title);
                        }
                        else {
                            description = context.getString(R.string.todo_batch_desc, Integer.valueOf(expanded.size()));
                        }
                        // The due time is only shown for a single row.
                        LocalDateTime due = first.dueTime;
                        String dueSuffix;
                        // Only a single row with a due time gets a suffix: " · " plus the due time
                        // formatted relative to today's date taken from now. Every other case
                        // yields null, which becomes "" below, so the toast never ends in "null".
                        if (due != null) {
                            if (expanded.size() != 1) {
                                due = null;
                            }
                            if (due != null) {
                                final boolean allDay = first.allDay;
                                final LocalDate today = now.toLocalDate();
                                dueSuffix = " \u00b7 ".concat(DateFormatter.formatDue(context, due, allDay, today));
                            }
                            else {
                                dueSuffix = null;
                            }
                        }
                        else {
                            dueSuffix = null;
                        }
                        if (dueSuffix == null) {
                            dueSuffix = "";
                        }
                        String toast;
                        // The batch toast shows only the count and drops the due suffix.
                        if (expanded.size() == 1) {
                            toast = context.getString(R.string.task_added_toast, first.title) + dueSuffix;
                        }
                        else {
                            toast = context.getString(R.string.todo_batch_toast, Integer.valueOf(expanded.size()));
                        }
                        ReminderConfig reminder;
                        // A reminder config is built only when a time, an offset or a frequency is
                        // set. The toggle alone, or days without a frequency, produce no config.
                        if (reminderTime.getValue() == null && reminderOffset.getValue() == null
                                && repeatFrequency.getValue() == null) {
                            reminder = null;
                        }
                        else {
                            final ReminderTime time = (ReminderTime) reminderTime.getValue();
                            final Integer offset = (Integer) reminderOffset.getValue();
                            final boolean toggled = (Boolean) reminderToggle.getValue();
                            final RepeatFrequency frequency = (RepeatFrequency) repeatFrequency.getValue();
                            RepeatRule rule;
                            // Without a frequency the config carries a null rule, even if an
                            // interval, days or an end date were entered.
                            if (frequency != null) {
                                final Object companion = RepeatRule.Companion;
                                final int rawInterval = repeatInterval.getIntValue();
                                // The interval is clamped to at least 1: 0 or -2 becomes 1, while
                                // 3 stays 3.
                                final int interval = rawInterval < 1 ? 1 : rawInterval;
                                final RepeatFrequency daily = RepeatFrequency.DAILY;
                                final Set none = EmptySet.INSTANCE;
                                // DAILY ignores the chosen days and passes an empty set. Every
                                // other frequency, YEARLY included, passes the repeatDays value as
                                // it is.
                                final Set days = frequency == daily ? none : (Set) repeatDays.getValue();
                                final LocalDate until = (LocalDate) repeatUntil.getValue();
                                // Year days are kept only for YEARLY; every other frequency gets
                                // the empty set.
                                final Set yearDays = frequency == RepeatFrequency.YEARLY ? (Set) repeatYearDays.getValue() : none;
                                rule = new RepeatRule(frequency, interval, days, until, null, yearDays, 48);
                            }
                            else {
                                rule = null;
                            }
                            reminder = new ReminderConfig(time, offset, toggled, rule);
                        }
                        // build receives the same expanded rows, key, source and now that shaped
                        // the texts. The last argument is true only when there is more than one
                        // row.
                        sink.submit(TaskBuilder.build(store, expanded, key, source, now, description, reminder, 128), toast, expanded.size() > 1);
                    }
                    // Clears the draft and every reminder and repeat input but leaves submitted
                    // untouched, so the guard stays raised.
                    TaskBuilder.resetInputs(this.draftState, reminderTime, reminderOffset, reminderToggle, repeatFrequency, repeatInterval, repeatUntil, repeatDays, repeatYearDays);
                    onDone.run();
                }
                return instance;
            }
            // Reached for every mode other than 0.
            default: {
                final ComposableBlock toggle = (ComposableBlock) taskOrToggle;
                final ItemState item = (ItemState) dateOrItem;
                // The flag is read once, so the toggle receives the inverse of its value at the
                // time of this run.
                final boolean expanded = item.expanded;
                final Action dismiss = (Action) sourceOrDismiss;
                final QuadFunction content = (QuadFunction) sinkOrContent;
                final MutableIntState setting = (MutableIntState) storeOrSetting;
                final MutableState trailingState = (MutableState) keyOrState;
                final MutableState finalState = (MutableState) nowOrState;
                final boolean enabled = this.enabled;
                // An enabled item opens the sheet with the item and all the shared states, passing
                // this action's onDone and dismiss along.
                if (enabled) {
                    TaskSheet.show(enabled, onDone, dismiss, this.context, content, this.submitted, item, this.reminderTime, this.reminderOffset, this.repeatInterval, this.repeatFrequency, this.reminderToggle, this.repeatDays, this.repeatUntil,
                            this.repeatYearDays, setting, this.draftState, trailingState, finalState, true, null);
                }
                else {
                    // A disabled item only flips its expansion: an expanded item gets false in
                    // both arguments, a collapsed one gets true.
                    toggle.invoke(item, !expanded, !expanded);
                }
                return instance;
            }
        }
    }

    /**
     * Builds the submit variant. Date, source, sink, store, key and now go into the shared slots
     * that mode 1 uses for other types.
     */
    public AddTasksAction(final boolean enabled, final TaskItem task, final Action onDone, final MutableState submitted, final LocalDate date, final ZoneSource source, final Context context, final ChangeSink sink, final SemesterSource store, final String key, final LocalDateTime now,
            final MutableState reminderTime, final MutableState reminderOffset, final MutableState repeatFrequency, final MutableState reminderToggle, final MutableIntState repeatInterval, final MutableState repeatDays, final MutableState repeatUntil, final MutableState repeatYearDays, final MutableState draftState) {
        this.mode = 0;
        this.enabled = enabled;
        this.taskOrToggle = task;
        this.onDone = onDone;
        this.submitted = submitted;
        this.dateOrItem = date;
        this.sourceOrDismiss = source;
        this.context = context;
        this.sinkOrContent = sink;
        this.storeOrSetting = store;
        this.keyOrState = key;
        this.nowOrState = now;
        this.reminderTime = reminderTime;
        this.reminderOffset = reminderOffset;
        this.repeatFrequency = repeatFrequency;
        this.reminderToggle = reminderToggle;
        this.repeatInterval = repeatInterval;
        this.repeatDays = repeatDays;
        this.repeatUntil = repeatUntil;
        this.repeatYearDays = repeatYearDays;
        this.draftState = draftState;
    }
}
