package unnamed;

/** Stand-in for one of Compose's preset shapes, by index. */
public final class ShapePreset {
    public final int index;

    public ShapePreset(int index) {
        this.index = index;
    }
}
