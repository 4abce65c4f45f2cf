/*
 * Gives a popup's pending work a single way to be cancelled.
 */
package unnamed;

/** A popup's pending work. */
public interface PendingJob {
    void cancel();
}
