package unnamed;

/** Stand-in for Compose animation's fadeIn, fadeOut, scaleIn and scaleOut. */
public final class Transitions {
    private Transitions() {
    }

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
}
