package unnamed;

/** A callback posted to a RunnableHost's handler. */
public interface PendingCallback extends Runnable {
}
