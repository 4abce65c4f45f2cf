package unnamed;

/** Stand-in for Compose animation's SeekingAnimationState: one animation of a seekable transition. */
public final class Animation {
    /** Its duration (ns). */
    public long value;
    /** Time played so far (ns). */
    public long progress;
    /** The fraction reached, 0 to 1. */
    public float speed;
    public boolean finished;
}
