/*
 * Handles a task card's done toggle by sending the changed task to the change sink.
 */
package unnamed;

import java.time.LocalDateTime;

/** A task card's complete action: marks the task done (or open again) with the card's message. */
public final class CompleteTaskAction implements ContentLambda2 {
    public final ChangeSink sink;
    public final SemesterSource snapshot;
    public final LocalDateTime now;
    public final String message;

    public CompleteTaskAction(ChangeSink sink, SemesterSource snapshot, LocalDateTime now, String message, int variant) {
        this.sink = sink;
        this.snapshot = snapshot;
        this.now = now;
        this.message = message;
    }

    @Override
    public Object invoke(Object item, Object done) {
        // Builds the task with its new done flag. It then sends it to the sink as a one-item
        // change set with the manual sync source, using message both as the change description and
        // as the shown text.
        ItemState changed = TaskCompletion.withDone((ItemState) item, (Boolean) done);
        ChangeSink.show(sink, new RecordChanges(message, SyncSource.MANUAL.value, Objects2.listOf(changed)), message, 4);
        return kotlin.Unit.INSTANCE;
    }
}
