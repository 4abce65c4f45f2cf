package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Compose UI's Modifier: a chain of elements. Elements are recorded, not drawn; the
 * screen reader shows them and finds click and semantics elements in them.
 */
public interface Modifier extends UiModifier {
    default Modifier then(Modifier other) {
        if (other == null || other instanceof EmptyModifier) {
            return this;
        }
        if (this instanceof EmptyModifier) {
            return other;
        }
        return new CombinedModifier(this, other);
    }

    /** Adds the elements of this chain, outermost first. */
    default void collect(List<Modifier> out) {
        out.add(this);
    }

    default List<Modifier> elements() {
        ArrayList<Modifier> out = new ArrayList<>();
        collect(out);
        return out;
    }
}
