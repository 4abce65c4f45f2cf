/*
 * Finds and shows what overlaps a task in time. clashes turns the task into an interval or a
 * single instant and checks it against the course and task entries of its start date. show lists
 * the result through ConflictListContent and draws a bottom sheet that edits a date and time and
 * saves the moved task through the change sink. The sheet's open flag, target, title, date and
 * time are remembered states shared with ConflictRowLambda, which fills them when a row is
 * clicked.
 */
package unnamed;

import android.content.Context;

import app.synotec.R;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The clashes of a task: the course meetings and other tasks of its day whose time overlaps its
 * own, listed on its page (ConflictListContent); a row opens a sheet that moves the task it
 * names (ConflictRowLambda) to another date and time.
 */
public final class ConflictSection {
    private ConflictSection() {
    }

    /** When the task takes place: its time block's start, else its due time when it has one (null otherwise). */
    static LocalDateTime startOf(ItemState task) {
        return task.blockStart != null ? task.blockStart : task.hasTime ? task.due : null;
    }

    /** The course meetings and other tasks whose time overlaps the task's, in the order of their start. */
    public static List<ClashItem> clashes(ItemState task, AppSnapshot snapshot) {
        LocalDateTime start = startOf(task);
        // An untimed or done task has no clashes. So every nonempty result comes from a task whose
        // start is non-null.
        if (start == null || task.done) {
            return Collections.emptyList();
        }
        // Only a time block with a length gets a separate end; anything else is an instant. A
        // block at 10:00 lasting 45 minutes ends at 10:45, while a due time of 10:00 also ends at
        // 10:00.
        LocalDateTime end = task.blockStart != null && task.blockMinutes != null ? start.plusMinutes(task.blockMinutes) : start;
        List<ClashItem> clashes = new ArrayList<>();
        // Only entries on the task's start day are checked; the two flags are combined by bitwise
        // OR.
        for (Object each : Timeline.entriesFor(snapshot, start.toLocalDate(), Timeline.COURSES | Timeline.TASKS)) {
            ClashItem clash = null;
            if (each instanceof CourseEntry) {
                CourseSession session = ((CourseEntry) each).session;
                // A course meeting carries no task, so the id check below never excludes it.
                clash = new ClashItem(true, session.start, session.end, session.course.name, null);
            } else if (each instanceof TaskEntry) {
                TaskEntry block = (TaskEntry) each;
                clash = new ClashItem(false, block.start, block.end, block.item.title, block.item);
            } else if (each instanceof TaskOccurrence && ((TaskOccurrence) each).timed) {
                TaskOccurrence due = (TaskOccurrence) each;
                clash = new ClashItem(false, due.time, due.time, due.task.title, due.task);
            }
            // An interval clashes when each starts before the other ends; a point clashes with what holds it or starts with it.
            if (clash != null && (clash.task == null || !clash.task.id.equals(task.id))
                    && (start.equals(clash.start) || start.isBefore(clash.end) && clash.start.isBefore(end))) {
                // For a task at 10:00–10:45, a course at 10:30–11:15 is added. One starting at
                // 10:45 is not, since touching ends don't overlap. Entries whose task has this
                // task's id are always skipped.
                clashes.add(clash);
            }
        }
        return clashes;
    }

    /** The task page's clash section and the sheet its rows open. */
    public static void show(ItemState task, Composer composer) {
        Context context = (Context) composer.consume(CompositionLocals.localContext);
        ChangeSink sink = (ChangeSink) composer.consume(AppLocals.LOCAL_CHANGE_SINK);
        // Fifteen states are created together, once per call site. Index 0 opens the sheet and 1
        // to 4 hold its target, title, date and time; the rest go to the list content.
        MutableState[] states = (MutableState[]) composer.remember(() -> {
            MutableState[] made = new MutableState[15];
            for (int i = 0; i < made.length; i++) {
                made[i] = StateFactory.mutableStateOf(null);
            }
            return made;
        });
        MutableIntState interval = (MutableIntState) composer.remember(() -> new MutableIntState(1));
        MutableIntState setting = (MutableIntState) composer.remember(() -> new MutableIntState(0));
        MutableState dialogOpen = states[0];
        MutableState target = states[1];
        MutableState title = states[2];
        MutableState date = states[3];
        MutableState time = states[4];
        // Recomputed from the current snapshot on every composition, so a saved move updates the
        // list at once.
        List<ClashItem> clashes = clashes(task, Screens.snapshot(composer));
        // A nonempty result means the task has a start, so start below is not null.
        if (!clashes.isEmpty()) {
            LocalDateTime start = startOf(task);
            Lambdas.compose(new ConflictListContent(clashes, task, true, null, task.title, null, task.note, null, null,
                    DateFormatter.formatDate(context, start.toLocalDate()), DateFormatter.formatTime(start), null, context, context.getResources(),
                    start.toLocalDate(), sink, dialogOpen, target, title, date, time, states[5], interval, states[6], states[7], states[8],
                    states[9], setting, states[10], states[11], states[12], states[13], 1), composer, ColumnScopeInstance.INSTANCE);
        }
        // Null, the initial value, counts as closed.
        if (!Boolean.TRUE.equals(dialogOpen.getValue())) {
            return;
        }
        Action close = new Action() {
            @Override
            public Object run() {
                dialogOpen.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        };
        Material.window(composer, "ModalBottomSheet", close, EmptyModifier.INSTANCE, null, (ContentLambda2) (c, ch) -> {
            Material.text(composer, (String) title.getValue(), EmptyModifier.INSTANCE, null);
            field(composer, context.getString(R.string.schedule_date), date, String.valueOf(date.getValue()));
            field(composer, context.getString(R.string.schedule_time), time, (String) time.getValue());
            Material.button(composer, "Button", (kotlin.jvm.functions.Function0) () -> {
                ItemState moved = (ItemState) target.getValue();
                // Both fields must hold ISO text: a yyyy-MM-dd date and a time such as 14:30. Any
                // other text makes parsing throw.
                LocalDateTime at = LocalDate.parse(String.valueOf(date.getValue())).atTime(LocalTime.parse((String) time.getValue()));
                // A task with a time block moves its block; another moves its due time.
                moved = moved.blockStart != null
                        ? ItemState.copy(moved, null, null, null, null, null, 0, at, null, false, false, null, false, null, null, false, null, false,
                                null, null, 0, null, null, 0L, null, ~(1 << 6))
                        : ItemState.copy(moved, null, null, null, null, null, 0, null, at, true, false, null, false, null, null, false, null, false,
                                null, null, 0, null, null, 0L, null, ~(3 << 7));
                // The moved task goes to the sink as a one-item change with the local source and
                // its title in the message. The sheet closes after that.
                String text = context.getString(R.string.clash_moved_desc, moved.title);
                ChangeSink.show(sink, new RecordChanges(text, RecordRepository.SOURCE_LOCAL, Collections.singletonList(moved)), text, 0);
                dialogOpen.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }, EmptyModifier.INSTANCE, true, null, null).text = context.getString(R.string.schedule_ok);
            return Unit.INSTANCE;
        });
    }

    /**
     * Each edit is written straight into the given state, so saving reads the latest text.
     */
    private static void field(Composer composer, String label, MutableState state, String value) {
        Material.field(composer, "OutlinedTextField", value, (Function1) text -> {
            state.setValue(text);
            return Unit.INSTANCE;
        }, EmptyModifier.INSTANCE, true, (ContentLambda2) (c, ch) -> {
            Material.text(composer, label, EmptyModifier.INSTANCE, null);
            return Unit.INSTANCE;
        }, null);
    }
}
