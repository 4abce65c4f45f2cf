package unnamed;

/** Stand-in for Compose UI's Ruler: a named line a layout can provide a position for. */
public final class Ruler {
    public final String name;

    /** A derived ruler's calculation, (placement scope, default value) to value; null for a plain ruler. */
    public ContentLambda2 lambda;

    public Ruler(String name) {
        this.name = name;
    }

    /** A value provided at one density, as seen at another. */
    public float scale(float value, float fromDensity, float toDensity) {
        return value / fromDensity * toDensity;
    }

    @Override
    public String toString() {
        return name;
    }
}
