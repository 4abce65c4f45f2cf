package unnamed;

/** Stand-in for a Compose shape made of a path builder and its outline maker (recorded). */
public final class ShapeSpec {
    public final Object path;
    public final Object outline;

    public ShapeSpec(Object path, Object outline) {
        this.path = path;
        this.outline = outline;
    }
}
