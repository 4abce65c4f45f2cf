/*
 * Writes float values per Ruler into the host's store and serves the host's two floats as Density
 * values. putKeyValue creates the store on first use, appends keys it has not seen and updates
 * existing entries in place. Each write sets the entry's flag byte according to whether the entry
 * is new, changed or unchanged.
 */
package unnamed;

import java.util.Arrays;

/**
 * Writes float values per key into the target's lazily created RulerValueStore, with one flag byte
 * per entry.
 */
public final class FloatTracker
implements Density {
    public boolean dirty;
    public final RulerHost target;
    public long rangeMin;
    public long rangeMax;

    public FloatTracker(RulerHost target) {
        this.target = target;
        this.rangeMin = 9223372034707292159L;
        this.rangeMax = 0L;
    }

    public final void putKeyValue(Ruler key, float value) {
        RulerHost valueHolder = this.target;
        RulerValueStore store = valueHolder.store;
        if (store == null) {
            store = new RulerValueStore();
            valueHolder.store = store;
        }
        // Linear search over the keys; a negative result means the key is absent and a new entry
        // is appended.
        int index = ArrayUtils.indexOf((Ruler[]) store.keys, key);
        if (index < 0) {
            int size = store.size;
            Ruler[] keys = (Ruler[]) store.keys;
            // Keys, values and flags are grown together so the three arrays stay aligned by index.
            // For example, a full store of size 4 is copied into arrays of length 8.
            if (size == keys.length) {
                int capacity = size * 2;
                store.keys = (Ruler[]) Arrays.copyOf(keys, capacity);
                store.values = Arrays.copyOf((float[]) store.values, capacity);
                store.flags = Arrays.copyOf((byte[]) store.flags, capacity);
            }
            ((Ruler[]) store.keys)[size] = key;
            ((byte[]) store.flags)[size] = 3;
            ((float[]) store.values)[size] = value;
            store.size++;
            return;
        }
        float[] values = (float[]) store.values;
        if (values[index] == value) {
            byte[] flags = (byte[]) store.flags;
            // Writing the same value again turns flag 2 into 0 and leaves any other flag
            // untouched.
            if (flags[index] == 2) {
                flags[index] = 0;
            }
            return;
        }
        values[index] = value;
        ((byte[]) store.flags)[index] = 1;
    }

    @Override
    public final float getDensity() {
        return this.target.getValue();
    }

    @Override
    public final float getFontScale() {
        return this.target.getOther();
    }
}
