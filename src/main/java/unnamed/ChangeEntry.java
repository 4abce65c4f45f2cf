/*
 * Describes one recorded change as plain values; ChangeFieldsWriter copies its fields map into
 * JSON.
 */
package unnamed;

import java.util.Map;

/** One change in a list of changes: what was done (op), to what kind of record, its id and title, and the fields it sets. */
public final class ChangeEntry {
    public final ChangeType op;
    public final Enum<?> type;
    public final String id;
    public final String title;
    /**
     * Each value is written out as a JSON string, exactly as it stands.
     */
    public final Map<String, String> fields;

    public ChangeEntry(ChangeType op, Enum<?> type, String id, String title, Map<String, String> fields) {
        this.op = op;
        this.type = type;
        this.id = id;
        this.title = title;
        this.fields = fields;
    }
}
