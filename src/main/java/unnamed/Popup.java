/*
 * A mutable holder for a popup's current pending job, or null.
 */
package unnamed;

/** A popup and its pending job. */
public final class Popup {
    public PendingJob job;
}
