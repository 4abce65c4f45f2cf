package unnamed;

/** Part of the Compose stand-in: one press of a pointer at a position (packed float x and y, px) in a node of a size (packed floats), at a density. */
public final class PointerPress {
    public final Density density;
    public final long size;
    public final long position;

    public PointerPress(Density density, long size, long position) {
        this.density = density;
        this.size = size;
        this.position = position;
    }
}
