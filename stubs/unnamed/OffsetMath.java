package unnamed;

/** Stand-in for Compose UI's Offset arithmetic on packed floats (x high, y low). */
public final class OffsetMath {
    private OffsetMath() {
    }

    /** Both components multiplied by factor. */
    public static long times(long packed, float factor) {
        float x = Float.intBitsToFloat((int) (packed >> 32)) * factor;
        float y = Float.intBitsToFloat((int) packed) * factor;
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }
}
