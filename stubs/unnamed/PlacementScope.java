package unnamed;

/** Stand-in for Compose UI's Placeable.PlacementScope: places measured children at an offset (x high, y low), with an optional layer block. */
public interface PlacementScope {
    void place(Placeable placeable, long offset, Object layer);

    /** placeWithLayer with the z index defaulted. */
    static void placeWith$default(PlacementScope scope, Placeable placeable, int x, int y, Object layer, int defaults) {
        scope.place(placeable, (long) x << 32 | y & 0xffffffffL, layer);
    }

    static void apply(PlacementScope scope, Placeable placeable, long offset) {
        scope.place(placeable, offset, null);
    }
}
