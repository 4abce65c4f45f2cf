/*
 * Each source carries the string that the history stores, and MANUAL uses the repository's local
 * source value.
 */
package unnamed;

/** Where a change comes from, as the history names it. */
public enum SyncSource {
    MANUAL(RecordRepository.SOURCE_LOCAL);

    public final String value;

    SyncSource(String value) {
        this.value = value;
    }
}
