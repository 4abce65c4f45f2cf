package unnamed;

/** Stand-in for a Transition's animation of one value: its values, animation and run state. */
public final class AnimationHolder {
    public Float initialValue;
    public Float targetValue;
    public TargetAnimation animation;
    public boolean finished;
    public boolean pending;
    public final Status status = new Status();

    public static final class Status {
        public final MutableState running = StateFactory.mutableStateOf(Boolean.FALSE);
    }
}
