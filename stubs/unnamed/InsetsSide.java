package unnamed;

/** Stand-in for androidx.core's WindowInsetsCompat.Type.indexOf: the slot of a one-bit type mask. */
public final class InsetsSide {
    private InsetsSide() {
    }

    public static int indexOf(int type) {
        if (Integer.bitCount(type) != 1 || type > 512) {
            throw new IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=" + type);
        }
        return Integer.numberOfTrailingZeros(type);
    }
}
