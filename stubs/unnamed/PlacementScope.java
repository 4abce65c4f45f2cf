package unnamed;

/** Stand-in for Compose UI's Placeable.PlacementScope: places measured children at an offset (x high, y low), with an optional layer block. */
public interface PlacementScope {
    void place(Placeable placeable, long offset, Object layer);

    /** placeWithLayer with the z index defaulted. */
    static void placeWith$default(PlacementScope scope, Placeable placeable, int x, int y, Object layer, int defaults) {
        // defaults is ignored.
        scope.place(placeable, (long) x << 32 | y & 0xffffffffL, layer);
    }

    static void apply(PlacementScope scope, Placeable placeable, long offset) {
        scope.place(placeable, offset, null);
    }

    /** place and placeRelative at x, y (or at a packed offset); nothing is mirrored for right-to-left here. */
    static void place(PlacementScope scope, Placeable placeable, int x, int y) {
        scope.place(placeable, IntOffsets.pack(x, y), null);
    }

    static void placeRelative(PlacementScope scope, Placeable placeable, int x, int y) {
        scope.place(placeable, IntOffsets.pack(x, y), null);
    }

    static void placeRelative(PlacementScope scope, Placeable placeable, long offset) {
        scope.place(placeable, offset, null);
    }

    /** place with a z index; children are not stacked here, so it is not kept. */
    default void place(Placeable placeable, int x, int y, float zIndex) {
        place(placeable, IntOffsets.pack(x, y), null);
    }
}
