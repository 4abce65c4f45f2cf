package unnamed;

import java.util.ArrayList;

/** Stand-in for the Compose runtime's MutableVector: a growable stack of nodes. */
public final class MutableVector {
    public final ArrayList<Object> items;

    public MutableVector(Object[] initial) {
        items = new ArrayList<>(initial.length);
    }

    public void add(Object item) {
        items.add(item);
    }
}
