/*
 * An immutable pair of two strings, both fixed at construction and exposed as public fields.
 */
package unnamed;

/** An entry of an editable list: its id and its label (may be blank). */
public final class ListItem {
    public final String id;
    public final String label;

    public ListItem(String id, String label) {
        this.id = id;
        this.label = label;
    }
}
