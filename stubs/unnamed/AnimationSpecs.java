package unnamed;

/** Stand-in for Compose animation's spring() under this name. */
public final class AnimationSpecs {
    private AnimationSpecs() {
    }

    public static TransitionSpec spring(Composer composer) {
        return new TransitionSpec();
    }
}
