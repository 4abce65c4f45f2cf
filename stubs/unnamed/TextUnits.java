package unnamed;

/** Stand-in for Compose's TextUnit in sp, packed into a long as the app's code passes it. */
public final class TextUnits {
    private TextUnits() {
    }

    public static long sp(float value) {
        // Sets no unit-type bits, unlike Compose, which marks sp in the upper 32.
        return Float.floatToRawIntBits(value) & 0xffffffffL;
    }

    public static float value(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    public static long sp(double value) {
        return sp((float) value);
    }
}
