/*
 * Keeps one node's box in its parent's space and runs hit tests through it. Positions travel as a
 * long that packs two float bit patterns: offset builds it, and the other methods take it apart
 * the same way. hitTest records a hit and then lets the HitTestDelegate decide whether to go on
 * and how each child is tried.
 */
package unnamed;

/**
 * Stands in for Compose's NodeCoordinator: places a node in its parent (x, y, width, height) and
 * runs hit tests through it. Positions are Compose offsets: two floats packed in a long.
 */
public final class LayoutCoordinator {
    /** Re-applies a coordinator's layer parameters. */
    public static final SharedLambda LAYER_BLOCK = new SharedLambda(30);
    /** The hit test that looks for semantics nodes. */
    public static final HitTestDelegate SEMANTICS_SOURCE = new WidgetUpdater2(0);

    public final TreeNode node;
    public float x;
    public float y;
    public float width;
    public float height;
    public boolean layerValid = true;

    public LayoutCoordinator(TreeNode node) {
        this.node = node;
        // Building a coordinator makes it the node's outer one, replacing any coordinator set
        // there before.
        node.chain.outer = this;
    }

    public static long offset(float x, float y) {
        // x goes in the high 32 bits and y in the low 32. The mask stops a negative y's sign
        // extension from overwriting x, so offset(1f, -1f) gives 0x3F800000BF800000.
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    /** A position in the parent's space as one in this coordinator's. */
    public long fromParentPosition(long position) {
        // Subtracting this coordinator's origin moves the point into local space. Parent point
        // (15, 20) with x=10 and y=5 becomes (5, 15).
        return offset(Float.intBitsToFloat((int) (position >> 32)) - x, Float.intBitsToFloat((int) position) - y);
    }

    /** Adds node when position (in this space) falls inside it, then tests its children in it unless the source says not to. */
    public void hitTest(HitTestDelegate source, long position, HitResults results, int pointerType, boolean inLayer) {
        float px = Float.intBitsToFloat((int) (position >> 32));
        float py = Float.intBitsToFloat((int) position);
        // The box is half-open: a point exactly on the right or bottom edge is outside it.
        boolean inside = px >= 0 && py >= 0 && px < width && py < height;
        // A point outside the box still goes on to the children when the source accepts it, but it
        // is not recorded as a hit.
        if (!inside && !source.canAccept(results, node)) {
            return;
        }
        if (inside) {
            results.hits.add(node);
        }
        if (source.isEditable(node)) {
            // Children are handed on from last to first, each with the position still in this
            // coordinator's space.
            for (int i = node.children.size() - 1; i >= 0; i--) {
                source.scheduleOffset(node.children.get(i), position, results, pointerType, inLayer);
            }
        }
    }

    public void invalidateLayer() {
        // Only this method clears layerValid, and nothing shown sets it true again.
        layerValid = false;
    }
}
