package unnamed;

/**
 * equals is not overridden, so two candidates are equal only when they are the same object.
 */
public final class ScrollCaptureCandidate {
	public final ts2 node;
	public final int depth;
	public final i21 viewportBoundsInWindow;
	public final bx1 coordinates;

	public ScrollCaptureCandidate(ts2 semanticsNode, int depth, i21 viewportBounds, bx1 layoutCoordinates) {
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
