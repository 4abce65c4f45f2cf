package unnamed;

/** Stand-in for Compose foundation's Orientation: the axis a drag follows. */
public enum DragAxis {
    Vertical,
    Horizontal
}
