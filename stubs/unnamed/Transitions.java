package unnamed;

/** Stand-in for Compose animation's fadeIn, fadeOut, scaleIn, scaleOut, slideIn and slideOut. */
public final class Transitions {
    private Transitions() {
    }

    /**
     * Only a name is kept here, so spec, scales and offsets are never applied, unlike Compose,
     * which animates with them.
     */
    public static EnterExitTransition fadeIn(AnimationSpec spec, int defaults) {
        return new EnterExitTransition("fadeIn");
    }

    public static EnterExitTransition fadeOut(AnimationSpec spec, int defaults) {
        return new EnterExitTransition("fadeOut");
    }

    public static EnterExitTransition scaleIn(float initialScale, AnimationSpec spec) {
        return new EnterExitTransition("scaleIn " + initialScale);
    }

    public static EnterExitTransition scaleOut(float targetScale, AnimationSpec spec) {
        return new EnterExitTransition("scaleOut " + targetScale);
    }

    /** slideIn/slideOut: offset gives the start (or end) offset from the content's full size. */
    public static EnterExitTransition slideIn(AnimationSpec spec, BlockTransform offset) {
        return new EnterExitTransition("slideIn");
    }

    public static EnterExitTransition slideOut(AnimationSpec spec, BlockTransform offset) {
        return new EnterExitTransition("slideOut");
    }
}
