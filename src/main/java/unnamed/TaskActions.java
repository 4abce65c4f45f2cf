/*
 * Static helpers that share no state between calls: a state-flow factory, a lookup of a list by
 * key among BundlePair entries, the merge of a RecordChanges into a SemesterSource snapshot, two
 * dialog-title blocks, a coloured dot and the closing of the activity's task. applyChange builds a
 * new snapshot from a fresh list and never writes to the source it is given.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import java.util.Objects;

public final class TaskActions {
    private TaskActions() {
    }

    /**
     * Gives Java callers a MutableStateFlow whose first value is value.
     */
    public static <T> MutableStateFlow<T> stateOf(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    /** The list kept under key among pairs (key, list), or null. */
    public static java.util.ArrayList filter(java.util.List pairs, Object key) {
        // Scans in list order and returns the first pair whose first equals key, so with duplicate
        // keys a later list is never returned. Objects.equals lets a null key match a pair whose
        // first is null. Every element must be a BundlePair and its second an ArrayList, or a cast
        // throws ClassCastException.
        for (Object pair : pairs) {
            if (Objects.equals(((BundlePair) pair).first, key)) {
                return (java.util.ArrayList) ((BundlePair) pair).second;
            }
        }
        return null;
    }

    // What the timetable screens call through this name.
    /** The snapshot with a change's records written (as the repository will have it). */
    public static SemesterSource applyChange(SemesterSource source, RecordChanges change, long now) {
        // Keyed by id in insertion order: a changed record replaces the old one in place and a new
        // record goes last. Example: snapshot [a, b] with change [b', c] gives [a, b', c].
        java.util.LinkedHashMap<String, SyncItem> records = new java.util.LinkedHashMap<>();
        for (SyncItem record : source.allRecords()) {
            records.put(record.getId(), record);
        }
        for (Object item : change.items) {
            SyncItem record = (SyncItem) item;
            // Each written record is stamped with now and keeps its own deletedAt, so a deletion
            // in the change stays a deletion. Two records with one id in the same change leave the
            // later one.
            records.put(record.getId(), record.stamped(now, record.getDeletedAt()));
        }
        return new SemesterSource(new java.util.ArrayList<>(records.values()));
    }

    /**
     * Returns modifier unchanged; composer is not read.
     */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return modifier;
    }

    /** The titles of the copy-semester and semester-list dialogs. */
    public static final ComposableBlock copyDialogIcon = new ComposableBlock(new DialogTitle(app.synotec.R.string.semester_copy), false, 1404813413);
    public static final ComposableBlock semesterListIcon = new ComposableBlock(new DialogTitle(app.synotec.R.string.semester_list), false, -1660588530);

    /** A dot in the given colour: the composable RecomposeLambda restarts. */
    public static void render(long color, Composer composer, int changed) {
        // changed is not read; the box is always given 0 as its flags.
        Boxes.box(Composables.drawBackground(Sizes.size(EmptyModifier.INSTANCE, 8f), color, RoundShapes.circle), composer, 0);
    }

    /** Closes the activity's task and removes it from the recent apps. */
    public static void clearTask(android.content.Context context) {
        // Only an Activity has a task to finish; for any other context, such as the application
        // context, nothing happens.
        if (context instanceof android.app.Activity) {
            ((android.app.Activity) context).finishAndRemoveTask();
        }
    }
}
