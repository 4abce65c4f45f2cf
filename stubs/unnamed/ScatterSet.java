package unnamed;

import java.util.ArrayList;

/** Stand-in for androidx.collection's MutableScatterSet: elements in slots, null for an empty slot. */
public final class ScatterSet {
    public static final ScatterSet EMPTY = new ScatterSet();
    public final ArrayList<Object> elements = new ArrayList<>();

    public void removeIndex(int index) {
        elements.set(index, null);
    }
}
