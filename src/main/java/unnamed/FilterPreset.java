/*
 * Pairs a name with a query string, both stored as given with no checks.
 */
package unnamed;

/** A saved filter of the task list: its search text, if any. */
public final class FilterPreset {
    public final String name;
    public final String query;

    public FilterPreset(String name, String query) {
        this.name = name;
        this.query = query;
    }
}
