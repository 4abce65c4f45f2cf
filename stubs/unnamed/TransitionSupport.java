package unnamed;

/** Stand-in for Compose animation's animateColorAsState: the target colour at once. */
public final class TransitionSupport {
    private TransitionSupport() {
    }

    public static AnimatedState animateColor(long target, Object spec, String label, Composer composer, int changed, int defaults) {
        return new AnimatedState(new ColorWrapper(target));
    }
}
