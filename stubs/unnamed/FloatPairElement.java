package unnamed;

/** Stand-in for a Compose modifier element made from two floats (recorded; nothing is laid out). */
public final class FloatPairElement implements Modifier {
    public final float first;
    public final float second;

    public FloatPairElement(float first, float second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public String toString() {
        return "FloatPairElement(" + first + ", " + second + ")";
    }
}
