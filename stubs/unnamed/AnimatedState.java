package unnamed;

/** Stand-in for Compose animation's animated value state: nothing is animated, so it holds the target at once. */
public final class AnimatedState {
    private final Object value;

    public AnimatedState(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
