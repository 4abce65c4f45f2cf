package unnamed;

/** Stand-in for kotlinx.collections.immutable's TrieNodeBaseIterator: a place (index) in one node's buffer. */
public final class HashMapNode {
    public Object[] buffer;
    public int index;
}
