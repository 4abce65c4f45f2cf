package unnamed;

/** Stand-in for Compose animation's animateFloatAsState: the target value at once. */
public final class AlphaSupport {
    private AlphaSupport() {
    }

    public static AnimatedState animateFloat(float target, Object spec, String label, Composer composer, int changed, int defaults) {
        return new AnimatedState(target);
    }
}
