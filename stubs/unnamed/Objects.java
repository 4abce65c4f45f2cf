package unnamed;

/** Stand-in for Kotlin's Intrinsics.areEqual under the name the app's code uses. */
public final class Objects {
    private Objects() {
    }

    public static boolean equal(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}
