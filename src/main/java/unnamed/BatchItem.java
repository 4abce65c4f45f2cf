/*
 * Lets each entry of a change batch hand over the record it carries.
 */
package unnamed;

/** One record of a change batch. */
public interface BatchItem {
    SyncItem record();
}
