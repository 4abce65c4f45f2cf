package unnamed;

/**
 * Stand-in for Compose animation's SeekableTransitionState as its frame callbacks (FrameTimeUpdater)
 * drive it: the animations moved on at each frame, and the fraction of the way the transition has
 * come. Times are in nanoseconds.
 */
public final class AnimationOwner {
    public long lastTime;
    public float durationScale = 1f;
    /** Animations of the initial values, each Animation. */
    public final ObjectList active = new ObjectList();
    public FrameListener callback;
    /** The animation towards the target, or null. */
    public Animation current;
    /** The transition's whole duration. */
    public long initialValue;
    public float fraction;
    public long playTime;

    /** Moves an animation on by playTime: its fraction goes evenly to 1 over its duration (value). */
    public static void advance(Animation animation, long playTime) {
        animation.progress += playTime;
        // Progress is linear here whatever the spec; Compose moves each animation along its own
        // spec.
        animation.speed = animation.progress >= animation.value ? 1f : (float) animation.progress / animation.value;
    }

    public void update(float fraction) {
        this.fraction = fraction;
    }

    /** Seeks the transition to its fraction: the play time becomes that share of the whole duration. */
    public void stop() {
        playTime = Math.round(fraction * (double) initialValue);
    }
}
