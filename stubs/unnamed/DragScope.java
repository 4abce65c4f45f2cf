package unnamed;

/** Stand-in for Compose foundation's DragScope: takes the distance dragged. */
public interface DragScope {
    void dragBy(float pixels);

    static void dragBy(DragScope scope, float pixels) {
        scope.dragBy(pixels);
    }
}
