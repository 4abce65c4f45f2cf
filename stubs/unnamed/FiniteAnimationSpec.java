package unnamed;

/** Stand-in for Compose animation's FiniteAnimationSpec: a tween of the given length in ms (0 snaps). */
public final class FiniteAnimationSpec extends AnimationSpec {
    public final int durationMillis;

    public FiniteAnimationSpec(int durationMillis) {
        super(0);
        this.durationMillis = durationMillis;
    }
}
