/*
 * Composable screens built on Material wrappers that take the Composer as an argument. Each screen
 * reads the repository's semester snapshot and sends edits as RecordChanges through the ChangeSink
 * with a history text and a toast. The add sheet and the task list's edit sheet share sheet() and
 * Inputs, and tell adding from editing by whether Inputs.editing holds a task. Attachments are
 * files under files/attachments, listed by name in a task's extras entry joined by newlines. Trash
 * and data call the repository and background runners directly for restore, purge, export and
 * import.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import app.synotec.GokeApp;
import app.synotec.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The task screens: the add sheet, the task list with its complete and delete actions, a task's
 * attachments, the trash with restore, and the data screen with export and the import of a kept
 * file. Their changes go through the ChangeSink the app frame provides.
 */
public final class TaskScreens {
    /**
     * Every lambda here returns it, because Function0, Function1 and the content lambdas must
     * return a value.
     */
    private static final kotlin.Unit UNIT = kotlin.Unit.INSTANCE;

    private TaskScreens() {
    }

    private static Context context(Composer composer) {
        // The screens need the Context the composition provides for strings, content access and
        // starting activities.
        return (Context) composer.consume(CompositionLocals.localContext);
    }

    private static MutableState state(Composer composer, Object initial) {
        // Remembered, so the state survives recomposition; initial is used only on the first
        // composition.
        return (MutableState) composer.remember(() -> StateFactory.mutableStateOf(initial));
    }

    private static Function0 click(Runnable action) {
        // Turns a Runnable into the Function0 the Material wrappers take, returning Unit.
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
        // One FilterChip per value, selected when choice holds that value. A tap sets choice to
        // that value whatever checked says, so exactly one chip is chosen and a chosen chip can't
        // be cleared. labels needs at least as many entries as values, or labels[i] throws.
        for (int i = 0; i < values.length; i++) {
            Object value = values[i];
            LayoutNode chip = Material.toggle(composer, "FilterChip", java.util.Objects.equals(choice.getValue(), value),
                    (Function1) checked -> {
                        choice.setValue(value);
                        return UNIT;
                    }, null, true);
            // The label is set on the node the toggle returns, after it is built.
            chip.text = labels[i];
        }
    }

    /** The add sheet's inputs; the task list keeps a set of its own, which a task fills to be edited. */
    static final class Inputs {
        final MutableState draft;
        /**
         * repeat holds null or a RepeatFrequency, and offset holds one of null, 0, 10 or 60, as
         * the sheet's chips set them.
         */
        final MutableState repeat = StateFactory.mutableStateOf(null);
        final MutableState offset = StateFactory.mutableStateOf(null);
        final MutableState reminderTime = StateFactory.mutableStateOf(null);
        final MutableState allDay = StateFactory.mutableStateOf(Boolean.FALSE);
        final MutableState weekdays = StateFactory.mutableStateOf(Collections.emptySet());
        final MutableState until = StateFactory.mutableStateOf(null);
        final MutableState yearDays = StateFactory.mutableStateOf(Collections.emptySet());
        /**
         * submitted and setting go to AddTasksAction with the other states; sheet() itself does
         * not read them.
         */
        final MutableState submitted = StateFactory.mutableStateOf(Boolean.FALSE);
        /** The task being edited, or null when the sheet adds tasks. */
        final MutableState editing = StateFactory.mutableStateOf(null);
        /**
         * taskList composes the edit sheet only while shown is true; its close action sets shown
         * to false and clears editing.
         */
        final MutableState shown = StateFactory.mutableStateOf(Boolean.FALSE);
        /**
         * Starts at 1, the same value resetInputs restores.
         */
        final MutableIntState interval = new MutableIntState(1);
        final MutableIntState setting = new MutableIntState(0);

        Inputs(String text) {
            // Only the draft takes a starting text; every other input starts empty.
            draft = StateFactory.mutableStateOf(text);
        }
    }

    /**
     * The add sheet: one task a line, its date and time read from the text; a repeat and a
     * reminder for all of them; linked to the course when one is given.
     */
    public static void addSheet(GokeApp app, ChangeSink sink, String initialText, String courseId, Function0 onClose, Composer composer) {
        // Remembered, so the typed text and the choices survive recomposition; initialText is read
        // only on the first composition.
        sheet(app, sink, (Inputs) composer.remember(() -> new Inputs(initialText)), courseId, onClose, composer);
    }

    /** The add sheet, or the edit sheet of the task its inputs hold. */
    private static void sheet(GokeApp app, ChangeSink sink, Inputs in, String courseId, Function0 onClose, Composer composer) {
        Context context = context(composer);
        // Read once per composition; the title, the note field and the save path all follow it.
        boolean editing = in.editing.getValue() != null;
        Material.window(composer, "ModalBottomSheet", onClose, null, ColumnScopeInstance.INSTANCE, (ContentLambda2) (c, ch) -> {
            Composer inner = (Composer) c;
            text(inner, context.getString(editing ? R.string.edit_task_title : R.string.add_task_title));
            Material.field(inner, "OutlinedTextField", (String) in.draft.getValue(), (Function1) value -> {
                in.draft.setValue(value);
                return UNIT;
            }, null, true, (ContentLambda2) (c2, ch2) -> {
                text((Composer) c2, context.getString(R.string.add_task_hint));
                return UNIT;
            }, null);
            // labels[i] names values[i], so R.array.repeat_choices must hold the five labels in
            // this order, the first for null.
            chips(inner, in.repeat, new Object[]{null, RepeatFrequency.DAILY, RepeatFrequency.WEEKLY, RepeatFrequency.MONTHLY, RepeatFrequency.YEARLY},
                    context.getResources().getStringArray(R.array.repeat_choices));
            // Reminder choices null, 0, 10 and 60, labelled by position from
            // R.array.reminder_choices.
            chips(inner, in.offset, new Object[]{null, 0, 10, 60}, context.getResources().getStringArray(R.array.reminder_choices));
            if (editing) {
                // The note is kept on the edited task and saved with it.
                Material.field(inner, "OutlinedTextField", ((ItemState) in.editing.getValue()).note, (Function1) value -> {
                    // Each keystroke replaces editing with a copy; only the note argument carries
                    // a value, and the mask clears bit 2, its position.
                    in.editing.setValue(ItemState.copy((ItemState) in.editing.getValue(), null, null, (String) value, null, null, 0, null, null, false,
                            false, null, false, null, null, false, null, false, null, null, 0, null, null, 0L, null, ~(1 << 2)));
                    return UNIT;
                }, null, true, (ContentLambda2) (c2, ch2) -> {
                    text((Composer) c2, context.getString(R.string.edit_task_note));
                    return UNIT;
                }, null);
            }
            button(inner, context.getString(editing ? R.string.edit_task_save : R.string.add_task_confirm), () -> {
                // Read when save is tapped, not at composition, so the batch is built against the
                // repository's current data.
                SemesterSource snapshot = app.getRepo().semester.getValue();
                // AddTaskAction hands over a TaskBatch and a toast. Editing takes the first item,
                // parsed from the draft, as the new values. Adding submits the whole batch, and
                // the third argument tells the sink whether it holds more than one task.
                ContentLambda2 onResult = (batch, toast) -> {
                    if (editing) {
                        edit(context, sink, (ItemState) in.editing.getValue(), (ItemState) ((TaskBatchItem) ((TaskBatch) batch).items.get(0)).task);
                    } else {
                        sink.submit((TaskBatch) batch, (String) toast, ((TaskBatch) batch).items.size() > 1);
                    }
                    // The sheet closes after either path has sent its change.
                    onClose.invoke();
                    return UNIT;
                };
                // now is taken when save is tapped, so relative words such as 明天 are read against
                // that moment.
                new AddTaskAction(LocalDateTime.now(), context, snapshot, courseId != null ? new TaskLink(courseId) : null, onResult,
                        (EditableState) in.draft, (EditableState) in.reminderTime, (EditableState) in.offset, (EditableState) in.repeat,
                        (EditableState) in.allDay, in.interval, (EditableState) in.weekdays, (EditableState) in.until, (EditableState) in.yearDays).invoke();
            });
            // Cancel sends nothing.
            button(inner, context.getString(R.string.tasks_cancel), onClose::invoke);
            return UNIT;
        });
    }

    /** Saves the sheet's task over the edited one: title, repeat and reminder, and the due time when the text gives one. */
    private static void edit(Context context, ChangeSink sink, ItemState item, ItemState parsed) {
        // A parsed task without a due keeps the edited task's due and hasTime, so editing only the
        // title does not clear its date. Title, repeat, reminder and allDay always come from the
        // parsed task. The mask clears bits 1, 7, 8, 12, 13 and 14, the positions of those
        // arguments.
        boolean dated = parsed.due != null;
        ItemState changed = ItemState.copy(item, null, parsed.title, null, null, null, 0, null, dated ? parsed.due : item.due,
                dated ? parsed.hasTime : item.hasTime, false, null, false, parsed.repeat, parsed.reminder, parsed.allDay, null, false,
                null, null, 0, null, null, 0L, null, ~(1 << 1 | 1 << 7 | 1 << 8 | 1 << 12 | 1 << 13 | 1 << 14));
        change(context, sink, Collections.singletonList(changed), context.getString(R.string.task_edited, changed.title));
    }

    private static void change(Context context, ChangeSink sink, List<ItemState> changed, String text) {
        // The text serves as both the change's description and its toast, and every change sent
        // here is marked manual.
        ChangeSink.show(sink, new RecordChanges(text, SyncSource.MANUAL.value, new ArrayList<SyncItem>(changed)), text, 4);
    }

    /** The attachments of a task: the files named in its extras, kept in files/attachments. */
    static List<Attachment> attachmentsOf(ItemState item) {
        ArrayList<Attachment> list = new ArrayList<>();
        // A missing or empty entry means no attachments. Otherwise the entry is split on newlines
        // into one file name per line, in stored order.
        String names = item.extras.get("attachments");
        for (String name : names == null || names.isEmpty() ? new String[0] : names.split("\n")) {
            // The type is guessed from the file extension; when nothing matches it is
            // application/octet-stream.
            String type = URLConnection.guessContentTypeFromName(name);
            list.add(new Attachment(name, type != null ? type : "application/octet-stream"));
        }
        return list;
    }

    /** A task's attachments, each to preview, open, export or remove, and the picker for more. */
    static void attachments(Composer composer, Context context, ChangeSink sink, ItemState item) {
        List<Attachment> list = attachmentsOf(item);
        MutableState preview = state(composer, null);
        // Rewrites the attachments entry from a new list, joining the names with newlines the way
        // attachmentsOf splits them. It writes into a copy of extras, so item's map is left
        // unchanged, and sends the edit as one change.
        Function1 onChange = value -> {
            StringBuilder names = new StringBuilder();
            for (Object a : (List) value) {
                names.append(names.length() > 0 ? "\n" : "").append(((Attachment) a).fileName);
            }
            LinkedHashMap<String, String> extras = new LinkedHashMap<>(item.extras);
            extras.put("attachments", names.toString());
            ItemState changed = ItemState.copy(item, null, null, null, null, null, 0, null, null, false, false, null, false, null, null,
                    false, null, false, null, null, 0, null, extras, 0L, null, ~(1 << 23));
            change(context, sink, Collections.singletonList(changed), context.getString(R.string.task_edited, item.title));
            return UNIT;
        };
        ScheduleComposables.AttachmentList(list, attachment -> new ActionRunner(context, (Attachment) attachment, onChange, list, 2).invoke(), (Composer2) composer, 0);
        for (Attachment attachment : list) {
            // Each attachment gets a preview with its actions and an export button; the preview is
            // also given the preview state read below.
            ScheduleComposables.AttachmentPreview(attachment, new ActionRunner(attachment, context, sink, preview, 1),
                    new ActionRunner(context, attachment, onChange, list, 2), (Composer2) composer, 0);
            button(composer, context.getString(R.string.attachment_export), () -> export(context, attachment));
        }
        // When preview holds a value, its name is shown; the value must be a File or the cast
        // throws.
        Object shown = preview.getValue();
        if (shown != null) {
            text(composer, context.getString(R.string.attachment_preview, ((File) shown).getName()));
        }
        Function1 onPicked = uris -> {
            // Picked files are added to the end of the current list. A file that fails to copy is
            // left out, and the new list goes through onChange even when nothing was added.
            ArrayList<Attachment> more = new ArrayList<>(list);
            for (Object uri : (List) uris) {
                String name = copyIn(context, (Uri) uri);
                if (name != null) {
                    // The type is left empty because onChange stores only names; attachmentsOf
                    // guesses the type again when it reads them.
                    more.add(new Attachment(name, ""));
                }
            }
            return onChange.invoke(more);
        };
        // Cancelling the picker does nothing.
        Action onCancel = new Action() {
            @Override
            public Object run() {
                return UNIT;
            }
        };
        // Any file type may be picked; context must be an Activity or the cast throws.
        button(composer, context.getString(R.string.attachment_add),
                () -> new ActionTask(new FilePicker((Activity) context), onCancel, onPicked, "*/*", new PickOptions(true), 0).run());
    }

    /** Copies a picked file into files/attachments under its name; null when it can't be read. */
    private static String copyIn(Context context, Uri uri) {
        // The URI's last path segment is the name unless the content resolver's query returns a
        // row with a display name.
        String name = uri.getLastPathSegment();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // No provider answers for a file URI: its last segment is the name.
        }
        File dir = new File(context.getFilesDir(), "attachments");
        // Makes the directory when it does not exist yet; if it can't be made, the copy below
        // fails and null is returned.
        dir.mkdirs();
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // REPLACE_EXISTING overwrites a stored file of the same name.
            Files.copy(in, new File(dir, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
            return name;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** Shares an attachment through the FileProvider. */
    private static void export(Context context, Attachment attachment) {
        // The path is built the same way copyIn stored the file.
        File file = new File(new File(context.getFilesDir(), "attachments"), attachment.fileName);
        // The authority is the package name plus .files, and it must match the app's declared
        // FileProvider, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, file, context.getPackageName() + ".files");
        Intent send = new Intent(Intent.ACTION_SEND).setType(attachment.mimeType).putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A chooser titled with the file name lets the user pick where to share.
        IntentLauncher.start(context, Intent.createChooser(send, attachment.fileName));
    }

    /**
     * The tasks: open ones first, each with complete, edit, delete and a check to select it for
     * the batch changes, then the done ones.
     */
    public static void taskList(GokeApp app, ChangeSink sink, Composer composer) {
        Context context = context(composer);
        // Collected as state, so the list recomposes whenever the repository publishes a new
        // snapshot.
        SemesterSource snapshot = (SemesterSource) Effects.collectAsState(app.getRepo().semester, composer).getValue();
        // The edit sheet's own Inputs, remembered so an edit in progress survives recomposition.
        Inputs edit = (Inputs) composer.remember(() -> new Inputs(""));
        // Ids of the tasks picked for batch actions; the set is always replaced, never changed in
        // place.
        MutableState selected = state(composer, Collections.emptySet());
        FilterController filter = (FilterController) composer.remember(FilterController::new);
        String query = (String) filter.query.getValue();
        ArrayList<ItemState> open = new ArrayList<>();
        ArrayList<ItemState> done = new ArrayList<>();
        for (ItemState item : snapshot.entries) {
            // Only TASK records that pass the query are listed, split into done and open by their
            // flag; each group keeps snapshot order and is not sorted.
            if (item.type == TaskType.TASK && StringOps.contains(item.title, query, true)) {
                (item.done ? done : open).add(item);
            }
        }
        // Search: the button opens the field, or closes it and clears the query.
        button(composer, context.getString(R.string.task_search),
                () -> new ActionRunner(new FocusController(), filter.searching, filter.searching, filter.query, 19).invokeSuspend());
        // The search field is composed only while searching is true, and every edit goes to
        // applyQuery.
        if ((Boolean) filter.searching.getValue()) {
            Material.field(composer, "OutlinedTextField", query, (Function1) text -> {
                filter.applyQuery((String) text, true);
                return UNIT;
            }, null, true, (ContentLambda2) (c, ch) -> {
                text((Composer) c, context.getString(R.string.task_search));
                return UNIT;
            }, null);
        }
        // The rows' cards: a task or, with a parent, a subtask; open ones first.
        ArrayList<TaskListRow> rows = new ArrayList<>();
        // rows lists the open tasks and then the done ones, the same order in which row() is
        // called below, so a row's index finds its card in rows.
        ArrayList<ItemState> all = new ArrayList<>(open);
        all.addAll(done);
        for (ItemState item : all) {
            // A task with a parent is shown as a subtask card.
            rows.add(item.parent == null ? new TaskRow(item) : new SubtaskRow(item));
        }
        // now is taken once per composition, so the cards see the time of the last composition.
        SelectorLambda cards = new SelectorLambda(rows, sink, snapshot, LocalDateTime.now(), composer.consume(AppLocals.LOCAL_NAVIGATOR), 1);
        Material.layout(composer, "LazyColumn", null, null, (ContentLambda2) (c, ch) -> {
            Composer inner = (Composer) c;
            // The batch buttons come first and are absent while nothing is selected.
            batch(inner, context, snapshot, sink, selected);
            for (int i = 0; i < open.size(); i++) {
                row(inner, context, open.get(i), cards, i, sink, edit, selected);
            }
            // The header of the done section shows how many done tasks are listed.
            text(inner, context.getString(R.string.done_section, done.size()));
            for (int i = 0; i < done.size(); i++) {
                row(inner, context, done.get(i), cards, open.size() + i, sink, edit, selected);
            }
            return UNIT;
        });
        // The edit sheet is composed only while shown is true. Closing it also clears editing, so
        // the next opening does not carry the old task.
        if ((Boolean) edit.shown.getValue()) {
            // No course id, so an edit is linked to no course.
            sheet(app, sink, edit, null, () -> {
                edit.shown.setValue(Boolean.FALSE);
                edit.editing.setValue(null);
                return UNIT;
            }, composer);
        }
    }

    /** The batch changes of the selected tasks: move them to today or tomorrow, as one change; or share them as text. */
    private static void batch(Composer composer, Context context, SemesterSource snapshot, ChangeSink sink, MutableState selected) {
        Set ids = (Set) selected.getValue();
        // With nothing selected, no batch buttons are shown.
        if (ids.isEmpty()) {
            return;
        }
        LocalDateTime now = LocalDateTime.now();
        for (int days = 0; days < 2; days++) {
            // days 0 moves tasks to today and 1 to tomorrow. Each DispatchFunction gets its date
            // and the now taken when the buttons were composed.
            DispatchFunction move = new DispatchFunction(18, now.toLocalDate().plusDays(days), now);
            button(composer, context.getString(days == 0 ? R.string.batch_today : R.string.batch_tomorrow), () -> {
                ArrayList<ItemState> changed = new ArrayList<>();
                // Ids are matched against the snapshot captured at composition; ids missing from
                // it are skipped.
                for (ItemState item : snapshot.entries) {
                    if (ids.contains(item.id)) {
                        changed.add((ItemState) move.invoke(item));
                    }
                }
                // The selection is cleared first, and all moved tasks go out as one change with
                // one description.
                selected.setValue(Collections.emptySet());
                String text = context.getString(R.string.batch_edit_desc, changed.size());
                change(context, sink, changed, text);
            });
        }
        button(composer, context.getString(R.string.batch_share), () -> {
            // Sharing collects the selected tasks in snapshot order and hands them to an
            // ActionRunner together with the selection state.
            ArrayList<ItemState> items = new ArrayList<>();
            for (ItemState item : snapshot.entries) {
                if (ids.contains(item.id)) {
                    items.add(item);
                }
            }
            new ActionRunner(items, context, sink, selected, 20).invokeSuspend();
        });
    }

    /** A task's row: its check to select it, its card, edit and delete. */
    private static void row(Composer composer, Context context, ItemState item, SelectorLambda cards, int index, ChangeSink sink, Inputs edit,
            MutableState selected) {
        Material.layout(composer, "Row", null, null, (ContentLambda2) (c, ch) -> {
            Composer inner = (Composer) c;
            // Read inside the row's content, so the check shows the current selection. A toggle
            // builds a new set, removing the id when present and adding it when absent.
            Set ids = (Set) selected.getValue();
            LayoutNode check = Material.toggle(inner, "Checkbox", ids.contains(item.id), (Function1) checked -> {
                HashSet<Object> next = new HashSet<>(ids);
                if (!next.remove(item.id)) {
                    next.add(item.id);
                }
                selected.setValue(next);
                return UNIT;
            }, null, true);
            check.text = context.getString(R.string.task_select, item.title);
            // index points at this task's entry in rows, open tasks first.
            cards.invoke(null, index, inner, 0);
            // Edit hands the task and every state the edit sheet reads, including editing and
            // shown, to AddTasksAction.
            button(inner, context.getString(R.string.task_edit), () -> new AddTasksAction(true, null, item, null, null, context, null,
                    edit.submitted, edit.reminderTime, edit.offset, edit.interval, edit.repeat, edit.allDay, edit.weekdays, edit.until,
                    edit.yearDays, edit.setting, edit.draft, edit.editing, edit.shown).run());
            button(inner, context.getString(R.string.task_delete), () -> {
                // A delete writes the task again with now as both its stamp and its deletedAt, as
                // one manual change with its own toast.
                long now = System.currentTimeMillis();
                String description = context.getString(R.string.delete_desc, item.title);
                ChangeSink.show(sink, new RecordChanges(description, SyncSource.MANUAL.value, Collections.singletonList(item.stamped(now, now))),
                        context.getString(R.string.task_deleted_toast, item.title), 4);
            });
            return UNIT;
        });
    }

    /** The trash: each deleted record with restore and delete for good. */
    public static void trash(GokeApp app, ChangeSink sink, Composer composer) {
        Context context = context(composer);
        // The value is not used; collecting it makes the trash recompose whenever the snapshot
        // changes, for example after a restore.
        Effects.collectAsState(app.getRepo().semester, composer).getValue();
        // Purging changes no snapshot, so the screen counts its purges to be composed again.
        MutableState purges = state(composer, 0);
        purges.getValue();
        // trash() is read again on every composition; the list comes from the repository's trash,
        // not from the snapshot.
        List<SyncItem> trashed = app.getRepo().trash();
        Material.layout(composer, "LazyColumn", null, null, (ContentLambda2) (c, ch) -> {
            Composer inner = (Composer) c;
            if (trashed.isEmpty()) {
                text(inner, context.getString(R.string.trash_empty));
            }
            for (SyncItem record : trashed) {
                // A task shows its title, a course its name, and any other record its id.
                String title = record instanceof ItemState ? ((ItemState) record).title
                        : record instanceof Course ? ((Course) record).name : record.getId();
                Material.layout(inner, "Row", null, null, (ContentLambda2) (c2, ch2) -> {
                    text((Composer) c2, title);
                    button((Composer) c2, context.getString(R.string.trash_restore), () -> {
                        // Only a course takes this path, and the purge right after it removes the
                        // course's trash entry by id.
                        if (record instanceof Course) {
                            // A course comes back as an undoable change named for it.
                            new ActionRunner(sink, context, record, record, 4).invokeSuspend();
                            app.getRepo().purge(Collections.singletonList(record.getId()));
                            return;
                        }
                        // Other records are restored in the repository under restore_desc, and a
                        // toast goes out through the sink.
                        app.getRepo().restore(Collections.singletonList(record.getId()), context.getString(R.string.restore_desc, title));
                        sink.say(context.getString(R.string.restored_toast, title));
                    });
                    button((Composer) c2, context.getString(R.string.trash_purge), () -> {
                        app.getRepo().purge(Collections.singletonList(record.getId()));
                        // The counter goes up after the purge, so the next composition reads the
                        // shorter trash.
                        purges.setValue((Integer) purges.getValue() + 1);
                    });
                    return UNIT;
                });
            }
            return UNIT;
        });
    }

    /** The data screen: export of the app's data, and the import of a kept file when there is one. */
    public static void data(GokeApp app, ChangeSink sink, MutableState pendingUri, Composer composer) {
        Context context = context(composer);
        // exported must hold a File once set, because its name is shown below.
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
            // pendingUri holds a file offered for import and is set outside this screen; while it
            // is non-null, the offer and its button are shown.
            Uri uri = (Uri) pendingUri.getValue();
            if (uri != null) {
                text(inner, context.getString(R.string.import_offer, uri.getLastPathSegment()));
                button(inner, context.getString(R.string.import_data), () -> {
                    // Cleared before the import starts, so the offer disappears on the next
                    // composition and can't be tapped again.
                    pendingUri.setValue(null);
                    new ActionTask(app.scope, app, uri, sink, context, 1).run();
                });
            }
            return UNIT;
        });
    }
}
