package unnamed;

/** Stand-in for Compose foundation's DraggableState as a drag node reads it: turns a pointer delta into its drag value. */
public interface DragState {
    float toDragValue(float delta);
}
