package unnamed;

/** Stand-in for Compose graphics' DrawScope drawing with a brush and paint; like DrawScope, the drawing is recorded as text. */
public final class DrawHelper {
    private DrawHelper() {
    }

    /** Draws the brush with the paint, style and blend mode defaulted. */
    public static void draw$default(DrawScope scope, Brush brush, Paint paint, float alpha, Object style, int defaults) {
        scope.recorded.add("draw " + brush + " with " + paint);
    }

    /** Draws a rectangle of the whole area with the paint. */
    public static void drawRect$default(DrawScope scope, Paint paint, long topLeft, long size, float alpha, Object style, int defaults) {
        scope.recorded.add("rect with " + paint);
    }
}
