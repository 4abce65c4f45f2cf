/*
 * Commits edits from the screens and tracks the latest commit so it can be undone. submit and show
 * both end in done, which stores the commit's oplog id and the message. say shows a message with
 * no change behind it, and undo reverts only the change recorded last.
 */
package unnamed;

/**
 * Where the screens hand their changes: commits each to the repository as one change in the
 * history and keeps the message the screen shows for it, with the change to undo.
 */
public final class ChangeSink implements ResultSink {
    public final RecordRepository repo;
    /** The message to show (a String), or null. */
    public final MutableState message = StateFactory.mutableStateOf(null);
    /** The oplog entry of the last change, which undo reverts. */
    public String lastEntry;
    /** The navigation of the frame the changes are shown in (the app frame sets its own). */
    public Navigator navigator = new Navigator();

    public ChangeSink(RecordRepository repo) {
        this.repo = repo;
    }

    /** Commits the tasks of an add batch. */
    public void submit(TaskBatch batch, String message, boolean several) {
        // Each batch item supplies its record; the commit deletes nothing and is tagged as a local
        // change.
        java.util.ArrayList<SyncItem> records = new java.util.ArrayList<>();
        for (Object item : batch.items) {
            records.add(((BatchItem) item).record());
        }
        OplogEntry entry = repo.commit(records, java.util.Collections.emptyList(), batch.description, RecordRepository.SOURCE_LOCAL);
        done(entry, message);
    }

    /** Applies a change (records marked deleted are deleted) and shows the message. */
    public static void show(ChangeSink sink, RecordChanges changes, String message, int mask) {
        sink.done(sink.repo.applyChanges(changes), message);
    }

    /** The name the timetable screens call show(...) by. */
    public static void record(ChangeSink sink, RecordChanges changes, String message, int mask) {
        show(sink, changes, message, mask);
    }

    private void done(OplogEntry entry, String text) {
        // When the commit yields no entry the id is cleared, so undo does nothing for that
        // message.
        lastEntry = entry != null ? entry.id : null;
        message.setValue(text);
    }

    /** A message with no change behind it: nothing to undo. */
    @Override
    public void say(String text) {
        // Clearing the id stops undo from reverting an earlier change while an unrelated message
        // is showing.
        lastEntry = null;
        message.setValue(text);
    }

    /** Reverts the last change. */
    public void undo() {
        // The entry and the message are cleared only when the repository reports that the undo
        // worked; otherwise both stay.
        if (lastEntry != null && repo.undo(lastEntry)) {
            lastEntry = null;
            message.setValue(null);
        }
    }
}
