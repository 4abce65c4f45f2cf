package unnamed;

/** Stand-in for Compose foundation's DraggableNode: its axis, direction and state. */
public class DragNode {
    public DragAxis orientation;
    public DragState state;
    public boolean reverseDirection;

    public boolean isReversed() {
        return reverseDirection;
    }
}
