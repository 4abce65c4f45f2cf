/*
 * Holds one scroll-capture candidate: its semantics node, depth, viewport bounds in window
 * coordinates and layout coordinates. No equals or hashCode is declared, so instances compare by
 * identity.
 */
package unnamed;

public final class ScrollCaptureCandidate {
	public final SemanticsNode node;
	public final int depth;
	public final IntRect viewportBoundsInWindow;
	public final LayoutCoordinates coordinates;

	public ScrollCaptureCandidate(SemanticsNode semanticsNode, int depth, IntRect viewportBounds, LayoutCoordinates layoutCoordinates) {
		this.node = semanticsNode;
		this.depth = depth;
		this.viewportBoundsInWindow = viewportBounds;
		this.coordinates = layoutCoordinates;
	}

	@Override
	public String toString() {
		return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBoundsInWindow + ", coordinates=" + this.coordinates + ")";
	}
}
