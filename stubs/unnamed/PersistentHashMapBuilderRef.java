package unnamed;

/**
 * Stand-in for kotlinx.collections.immutable's PersistentHashMapBuilderBaseIterator: a walk over a
 * map builder, kept as the path of nodes down to the current key. The stand-in's trie is one node,
 * so the path has one step.
 */
public final class PersistentHashMapBuilderRef {
    public final PersistentHashMapStorage builder;
    public final HashMapNode[] path = {new HashMapNode()};
    public int pathLastIndex;
    public boolean nextAvailable;
    public int expectedModCount;

    public PersistentHashMapBuilderRef(PersistentHashMapStorage builder) {
        this.builder = builder;
        this.expectedModCount = builder.modCount;
        HashMapNode start = path[0];
        start.buffer = builder.node;
        this.nextAvailable = builder.node.length > 0;
    }

    /** Points the path at the key in node, from step pathIndex on (keyHash picks the branch in a deeper trie). */
    public void resetPath(int keyHash, Object[] node, Object key, int pathIndex) {
        HashMapNode step = path[pathIndex];
        step.buffer = node;
        // keyHash is not read here: the key is found by scanning the one node.
        step.index = PersistentHashMapStorage.indexOf(node, key);
        this.pathLastIndex = pathIndex;
        this.nextAvailable = step.index >= 0;
    }
}
