package unnamed;

/** Stand-in for Compose animation's TargetBasedAnimation: from an initial to a target value. */
public final class TargetAnimation {
    public final AnimSpec spec;
    public final ValueConverter converter;
    public final Object initialValue;
    public final Object targetValue;

    /**
     * initialVelocity is ignored, unlike TargetBasedAnimation, which starts from it.
     */
    public TargetAnimation(AnimSpec spec, ValueConverter converter, Object initialValue, Object targetValue, Object initialVelocity) {
        this.spec = spec;
        this.converter = converter;
        this.initialValue = initialValue;
        this.targetValue = targetValue;
    }
}
