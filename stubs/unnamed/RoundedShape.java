package unnamed;

/** Stand-in for Compose foundation's RoundedCornerShape: the four corner radii in dp (a rectangle has none). */
public final class RoundedShape implements SelectionTarget, TargetStyle, Shape {
    /**
     * Plain floats, not Compose's CornerSize, so no unit is kept.
     */
    public final float topStart;
    public final float topEnd;
    public final float bottomEnd;
    public final float bottomStart;

    public RoundedShape(float topStart, float topEnd, float bottomEnd, float bottomStart) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
    }

    @Override
    public String toString() {
        return "RoundedShape(" + topStart + ", " + topEnd + ", " + bottomEnd + ", " + bottomStart + ")";
    }
}
