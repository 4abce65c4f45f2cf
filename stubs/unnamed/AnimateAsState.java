package unnamed;

/** Stand-in for Compose animation's animateFloatAsState: no frames pass here, so the state holds the target at once. */
public final class AnimateAsState {
    private AnimateAsState() {
    }

    public static State animateFloat(float target, AnimationSpec spec, String label, Composer composer, int changed, int defaults) {
        MutableState state = (MutableState) composer.remember(() -> StateFactory.mutableStateOf(target));
        state.setValue(target);
        return state;
    }
}
