package unnamed;

/** Stand-in for Compose UI's LookaheadCapablePlaceable as its ruler scope (FloatTracker) uses it: the ruler values it provides, its density and font scale. */
public final class RulerHost {
    public RulerValueStore store;
    public final float density;
    public final float fontScale;

    public RulerHost(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    public float getValue() {
        return density;
    }

    public float getOther() {
        return fontScale;
    }
}
