package unnamed;

/** Stand-in for Compose animation's SpringSpec: the default spring (damping 1, stiffness 1500) and the mask of the defaults it was made with. */
public final class SpringSpec {
    public final int defaultsMask;
    public final float dampingRatio = 1f;
    public final float stiffness = 1500f;

    public SpringSpec(int defaultsMask) {
        this.defaultsMask = defaultsMask;
    }
}
