package unnamed;

/**
 * Stands in for Compose's HitTestSource: the kind of node a hit test looks for (getMaxDepth), whether
 * a node takes events outside its bounds, whether the test goes on into a node's children, and the
 * test of one child.
 */
public interface HitTestDelegate {
    int getMaxDepth();

    boolean canAccept(HitResults results, TreeNode node);

    boolean isEditable(TreeNode node);

    void scheduleOffset(TreeNode node, long position, HitResults results, int pointerType, boolean inLayer);
}
