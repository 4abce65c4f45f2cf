package unnamed;

/** Stand-in for the links Compose's persistent ordered set keeps per element: the next element. */
public final class PersistentSetNode {
    public final Object next;

    public PersistentSetNode(Object next) {
        this.next = next;
    }
}
