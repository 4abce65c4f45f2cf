package unnamed;

/** Stand-in for Compose UI's Dp boxed: a length in dp, equal by value. */
public final class Dp {
    public final float value;

    private Dp(float value) {
        this.value = value;
    }

    public static Dp box(float value) {
        return new Dp(value);
    }

    /** Dp's equality on unboxed values: NaN (unspecified) equals NaN. */
    public static boolean isEqual(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    @Override
    public boolean equals(Object o) {
        // Unlike Compose's Dp, NaN here is not equal to itself.
        return o instanceof Dp && ((Dp) o).value == value;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(value);
    }

    @Override
    public String toString() {
        return value + ".dp";
    }
}
