package unnamed;

import java.util.ArrayList;

/** Stand-in for androidx.collection's MutableScatterMap: keys and values in slots, null key for an empty slot. */
public final class ScatterMap {
    public final ArrayList<Object> keys = new ArrayList<>();
    public final ArrayList<Object> values = new ArrayList<>();

    public void removeAt(int index) {
        keys.set(index, null);
        values.set(index, null);
    }
}
