/*
 * Holds the search text, filter settings and searching flag as separate observable states. They
 * start as an empty query, all-null settings with showDone false, and searching off. applyQuery
 * always sets the text and the flag together.
 */
package unnamed;

/** The task list's search text and filter. */
public final class FilterController {
    public final MutableState query = StateFactory.mutableStateOf("");
    public final MutableState settings = StateFactory.mutableStateOf(new FilterSettings(null, null, null, false, null, null));
    public final MutableState searching = StateFactory.mutableStateOf(Boolean.FALSE);

    public void applyQuery(String text, boolean search) {
        query.setValue(text);
        searching.setValue(search);
    }

    public void applySettings(FilterSettings value) {
        settings.setValue(value);
    }
}
