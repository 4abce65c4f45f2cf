package unnamed;

/** Stands in for Compose helpers: a key from an Android key code, and the node a modifier element is attached to. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** Compose's Key(nativeKeyCode): the key code in the upper 32 bits. */
    public static long keyOf(int keyCode) {
        return (long) keyCode << 32;
    }

    public static TreeNode requireOwner(NodeElement element) {
        TreeNode owner = TreeNode.owners.get(element);
        if (owner == null) {
            throw new IllegalStateException("The modifier element is not attached to a node");
        }
        return owner;
    }
}
