package unnamed;

/** Stand-in for Compose's Dp: a size in dp, passed as its float. */
public final class Dimensions {
    private Dimensions() {
    }

    public static float dp(float value) {
        return value;
    }
}
