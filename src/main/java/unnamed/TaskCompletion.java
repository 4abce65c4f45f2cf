/*
 * toggleDone stores the task as it was in last, then sends the flipped copy as one manual
 * RecordChanges whose text, a done or undone toast naming the task, is also the toast shown.
 */
package unnamed;

import android.content.Context;

import app.synotec.R;

/** Completes a task (or opens it again when done); [last] keeps the task as it was. */
public final class TaskCompletion {
    private TaskCompletion() {
    }

    public static void toggleDone(SemesterSource snapshot, ItemState item, ChangeSink sink, Context context, MutableState last) {
        boolean done = !item.done;
        ItemState changed = withDone(item, done);
        String text = context.getString(done ? R.string.done_toast : R.string.undone_toast, item.title);
        last.setValue(item);
        ChangeSink.show(sink, new RecordChanges(text, SyncSource.MANUAL.value, Objects2.listOf(changed)), text, 4);
    }

    /** The task marked done or open. */
    public static ItemState withDone(ItemState item, boolean done) {
        // Only the done argument carries a value; the mask clears bit 9, the position of that
        // argument.
        return ItemState.copy(item, null, null, null, null, null, 0, null, null, false, done, null, false, null, null, false,
                null, false, null, null, 0, null, null, 0L, null, ~(1 << 9));
    }
}
