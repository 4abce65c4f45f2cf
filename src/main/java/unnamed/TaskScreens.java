package unnamed;

import android.content.Context;
import android.net.Uri;

import app.synotec.GokeApp;
import app.synotec.R;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The task screens in the Compose stand-in's toolkit: the add sheet, the task list with its
 * complete and delete actions, the trash with restore, and the data screen with export and the
 * import of a kept file. Their changes go through the ClipCallback the app frame provides.
 */
public final class TaskScreens {
    private static final kotlin.Unit UNIT = kotlin.Unit.INSTANCE;

    private TaskScreens() {
    }

    private static Context context(Composer composer) {
        return (Context) composer.consume(CompositionLocals.localContext);
    }

    private static MutableState state(Composer composer, Object initial) {
        return (MutableState) composer.remember(() -> StateFactory.mutableStateOf(initial));
    }

    private static Function0 click(Runnable action) {
        return () -> {
            action.run();
            return UNIT;
        };
    }

    private static void text(Composer composer, String text) {
        Material.text(composer, text, null, null);
    }

    private static void button(Composer composer, String label, Runnable action) {
        Material.button(composer, "TextButton", click(action), null, true, null, (ContentLambda2) (c, ch) -> {
            text((Composer) c, label);
            return UNIT;
        });
    }

    private static void chips(Composer composer, MutableState choice, Object[] values, String[] labels) {
        for (int i = 0; i < values.length; i++) {
            Object value = values[i];
            LayoutNode chip = Material.toggle(composer, "FilterChip", java.util.Objects.equals(choice.getValue(), value),
                    (Function1) checked -> {
                        choice.setValue(value);
                        return UNIT;
                    }, null, true);
            chip.text = labels[i];
        }
    }

    /**
     * The add sheet: one task a line, its date and time read from the text; a repeat and a
     * reminder for all of them; linked to the course when one is given.
     */
    public static void addSheet(GokeApp app, ClipCallback sink, String initialText, String courseId, Function0 onClose, Composer composer) {
        Context context = context(composer);
        MutableState draft = state(composer, initialText);
        MutableState repeat = state(composer, null);
        MutableState offset = state(composer, null);
        MutableState reminderTime = state(composer, null);
        MutableState allDay = state(composer, Boolean.FALSE);
        MutableState weekdays = state(composer, Collections.emptySet());
        MutableState until = state(composer, null);
        MutableState yearDays = state(composer, Collections.emptySet());
        Settings interval = (Settings) composer.remember(() -> new Settings(1));
        Material.window(composer, "ModalBottomSheet", onClose, null, ColumnScopeInstance.INSTANCE, (ContentLambda2) (c, ch) -> {
            Composer inner = (Composer) c;
            text(inner, context.getString(R.string.add_task_title));
            Material.field(inner, "OutlinedTextField", (String) draft.getValue(), (Function1) value -> {
                draft.setValue(value);
                return UNIT;
            }, null, true, (ContentLambda2) (c2, ch2) -> {
                text((Composer) c2, context.getString(R.string.add_task_hint));
                return UNIT;
            }, null);
            chips(inner, repeat, new Object[]{null, RepeatFrequency.DAILY, RepeatFrequency.WEEKLY, RepeatFrequency.MONTHLY, RepeatFrequency.YEARLY},
                    context.getResources().getStringArray(R.array.repeat_choices));
            chips(inner, offset, new Object[]{null, 0, 10, 60}, context.getResources().getStringArray(R.array.reminder_choices));
            button(inner, context.getString(R.string.add_task_confirm), () -> {
                SemesterSource snapshot = app.getRepo().semester.getValue();
                ContentLambda2 onResult = (batch, toast) -> {
                    sink.submit((TaskBatch) batch, (String) toast, ((TaskBatch) batch).items.size() > 1);
                    onClose.invoke();
                    return UNIT;
                };
                new AddTaskAction(LocalDateTime.now(), context, snapshot, courseId != null ? new TaskLink(courseId) : null, onResult,
                        (EditableState) draft, (EditableState) reminderTime, (EditableState) offset, (EditableState) repeat,
                        (EditableState) allDay, interval, (EditableState) weekdays, (EditableState) until, (EditableState) yearDays).invoke();
            });
            button(inner, context.getString(R.string.tasks_cancel), onClose::invoke);
            return UNIT;
        });
    }

    /** The tasks: open ones first, each with complete and delete, then the done ones. */
    public static void taskList(GokeApp app, ClipCallback sink, Composer composer) {
        Context context = context(composer);
        SemesterSource snapshot = (SemesterSource) Effects.collectAsState(app.getRepo().semester, composer).getValue();
        MutableState last = state(composer, null);
        ArrayList<ItemState> open = new ArrayList<>();
        ArrayList<ItemState> done = new ArrayList<>();
        for (ItemState item : snapshot.entries) {
            if (item.type == TaskType.TASK) {
                (item.done ? done : open).add(item);
            }
        }
        Material.layout(composer, "LazyColumn", null, null, (ContentLambda2) (c, ch) -> {
            Composer inner = (Composer) c;
            for (ItemState item : open) {
                row(inner, context, item, snapshot, sink, last);
            }
            text(inner, context.getString(R.string.done_section, done.size()));
            for (ItemState item : done) {
                row(inner, context, item, snapshot, sink, last);
            }
            return UNIT;
        });
    }

    private static void row(Composer composer, Context context, ItemState item, SemesterSource snapshot, ClipCallback sink, MutableState last) {
        Material.layout(composer, "Row", null, null, (ContentLambda2) (c, ch) -> {
            Composer inner = (Composer) c;
            text(inner, item.title);
            if (item.due != null) {
                text(inner, DateFormatter.formatDue(context, item.due, !item.hasTime, LocalDateTime.now().toLocalDate()));
            }
            button(inner, context.getString(item.done ? R.string.task_reopen : R.string.task_complete),
                    () -> new ActionTask(snapshot, item, sink, context, last, 10).run());
            button(inner, context.getString(R.string.task_delete), () -> {
                long now = System.currentTimeMillis();
                String description = context.getString(R.string.delete_desc, item.title);
                ClipCallback.show(sink, new GradeChanges(description, SyncSource.MANUAL.value, Collections.singletonList(item.stamped(now, now))),
                        context.getString(R.string.task_deleted_toast, item.title), 4);
            });
            return UNIT;
        });
    }

    /** The trash: each deleted record with restore and delete for good. */
    public static void trash(GokeApp app, ClipCallback sink, Composer composer) {
        Context context = context(composer);
        Effects.collectAsState(app.getRepo().semester, composer).getValue();
        // Purging changes no snapshot, so the screen counts its purges to be composed again.
        MutableState purges = state(composer, 0);
        purges.getValue();
        List<SyncItem> trashed = app.getRepo().trash();
        Material.layout(composer, "LazyColumn", null, null, (ContentLambda2) (c, ch) -> {
            Composer inner = (Composer) c;
            if (trashed.isEmpty()) {
                text(inner, context.getString(R.string.trash_empty));
            }
            for (SyncItem record : trashed) {
                String title = record instanceof ItemState ? ((ItemState) record).title
                        : record instanceof Course ? ((Course) record).name : record.getId();
                Material.layout(inner, "Row", null, null, (ContentLambda2) (c2, ch2) -> {
                    text((Composer) c2, title);
                    button((Composer) c2, context.getString(R.string.trash_restore), () -> {
                        app.getRepo().restore(Collections.singletonList(record.getId()), context.getString(R.string.restore_desc, title));
                        sink.say(context.getString(R.string.restored_toast, title));
                    });
                    button((Composer) c2, context.getString(R.string.trash_purge), () -> {
                        app.getRepo().purge(Collections.singletonList(record.getId()));
                        purges.setValue((Integer) purges.getValue() + 1);
                    });
                    return UNIT;
                });
            }
            return UNIT;
        });
    }

    /** The data screen: export of the app's data, and the import of a kept file when there is one. */
    public static void data(GokeApp app, ClipCallback sink, MutableState pendingUri, Composer composer) {
        Context context = context(composer);
        MutableState busy = state(composer, Boolean.FALSE);
        MutableState exported = state(composer, null);
        MutableState imported = state(composer, Boolean.FALSE);
        Material.layout(composer, "Column", null, null, (ContentLambda2) (c, ch) -> {
            Composer inner = (Composer) c;
            button(inner, context.getString(R.string.export_data),
                    () -> new ActionRunner(app.scope, context, busy, exported, 22).invokeSuspend());
            Object file = exported.getValue();
            if (file != null) {
                text(inner, context.getString(R.string.exported_to, ((java.io.File) file).getName()));
            }
            Uri uri = (Uri) pendingUri.getValue();
            if (uri != null) {
                text(inner, context.getString(R.string.import_offer, uri.getLastPathSegment()));
                button(inner, context.getString(R.string.import_data), () -> {
                    pendingUri.setValue(null);
                    new ActionTask(app.scope, app, uri, sink, context, 1).run();
                });
            }
            return UNIT;
        });
    }
}
