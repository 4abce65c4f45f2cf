package unnamed;

/** Stand-in for Compose animation's FiniteAnimationSpec under this name (a spring): nothing is animated here. */
public final class TransitionSpec extends AnimationSpec {
    public TransitionSpec() {
        super(0);
    }
}
