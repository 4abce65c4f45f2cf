/*
 * Bundles an int case, the large-title state and the list of items for one item-content lambda;
 * the fields are only stored.
 */
package unnamed;
import java.util.List;

/** The content of a list's items, with the state of the large title. */
public final class ItemContent {
    public final int kind;
    public final ObservableState largeTitle;
    public final List list;

    public ItemContent(int kind, ObservableState largeTitle, List list) {
        this.kind = kind;
        this.largeTitle = largeTitle;
        this.list = list;
    }
}
