/*
 * Represents one map entry handed out while iterating a persistent map builder. Its setValue
 * writes the new value into this entry and also back into the builder, which it reaches through
 * owner.parentIterator. After writing, it brings the iterator's path and expected modification
 * count up to date.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMutableMap;

public final class PersistentMapEntry extends AbstractMapEntry implements KMutableMap.Entry {
    public final PersistentMapBuilderRef owner;
    public Object value;

    @Override
    public final Object getValue() {
        return this.value;
    }

    /**
     * Returns the previous value. If the builder no longer holds the key, only this entry changes
     * and the builder is left untouched.
     */
    @Override
    public final Object setValue(Object newValue) {
        Object oldValue = this.value;
        this.value = newValue;
        PersistentHashMapBuilderRef persistentHashMapBuilderRef = this.owner.parentIterator;
        PersistentHashMapStorage persistentHashMapStorage = persistentHashMapBuilderRef.builder;
        Object entryKey = this.key;
        if (!persistentHashMapStorage.containsKey(entryKey)) {
            return oldValue;
        }
        boolean nextAvailable = persistentHashMapBuilderRef.nextAvailable;
        if (nextAvailable) {
            if (!nextAvailable) {
                Failures.throwNoSuchElement();
                return null;
            }
            // Captures the key the iterator currently points at before put runs. resetPath then
            // rebuilds the path to that key from the builder's root node, using 0 as the hash for
            // a null key.
            HashMapNode hashMapNode = persistentHashMapBuilderRef.path[persistentHashMapBuilderRef.pathLastIndex];
            Object currentKey = hashMapNode.buffer[hashMapNode.index];
            persistentHashMapStorage.put(entryKey, newValue);
            persistentHashMapBuilderRef.resetPath(currentKey != null ? currentKey.hashCode() : 0, persistentHashMapStorage.node, currentKey, 0);
        } else {
            persistentHashMapStorage.put(entryKey, newValue);
        }
        // Copies the builder's count into the iterator, so its stored count matches the builder
        // after this entry's own write.
        persistentHashMapBuilderRef.expectedModCount = persistentHashMapStorage.modCount;
        return oldValue;
    }

    public PersistentMapEntry(PersistentMapBuilderRef persistentMapBuilderRef, Object key, Object value) {
        super(0, key, value);
        this.owner = persistentMapBuilderRef;
        this.value = value;
    }
}
