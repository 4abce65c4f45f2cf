/*
 * Bundles a list, an int case and an optional Hasher; the two-argument constructor leaves the
 * hasher null.
 */
package unnamed;
import java.util.List;

/** The key (with a Hasher) or the content type of a list's items. */
public final class ItemKey {
    public final Hasher hasher;
    public final List list;
    public final int kind;

    public ItemKey(Hasher hasher, List list, int kind) {
        this.hasher = hasher;
        this.list = list;
        this.kind = kind;
    }

    public ItemKey(int kind, List list) {
        this(null, list, kind);
    }
}
