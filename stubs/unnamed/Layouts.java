package unnamed;

/** Stand-in for Compose UI layout helpers. */
public final class Layouts {
    private Layouts() {
    }

    /** Offset.round(): packed float x and y to a packed IntOffset. */
    public static long roundToIntOffset(long packedFloats) {
        float x = Float.intBitsToFloat((int) (packedFloats >> 32));
        float y = Float.intBitsToFloat((int) packedFloats);
        return IntOffsets.pack(Math.round(x), Math.round(y));
    }
}
