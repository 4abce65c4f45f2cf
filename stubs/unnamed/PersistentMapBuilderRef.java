package unnamed;

/** Stand-in for kotlinx.collections.immutable's PersistentHashMapBuilderEntriesIterator: the entries of a map builder, walked by parentIterator. */
public final class PersistentMapBuilderRef {
    public final PersistentHashMapBuilderRef parentIterator;

    public PersistentMapBuilderRef(PersistentHashMapBuilderRef parentIterator) {
        this.parentIterator = parentIterator;
    }
}
