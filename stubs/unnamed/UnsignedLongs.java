package unnamed;

/** Stand-in for Kotlin's ULong.equals-impl0: two unsigned longs compared by their bits. */
public final class UnsignedLongs {
    private UnsignedLongs() {
    }

    public static boolean equal(long a, long b) {
        return a == b;
    }
}
