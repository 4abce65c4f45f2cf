package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Compose graphics' DrawScope: the size of the area drawn (packed float width and
 * height) and its density. Nothing is rasterised: draw calls are recorded as lines of text.
 */
public class DrawScope {
    public final long size;
    public final float density;
    public final List<String> recorded = new ArrayList<>();

    public DrawScope(long size, float density) {
        this.size = size;
        this.density = density;
    }

    public long getSize() {
        return size;
    }

    public float toPx(float dp) {
        return dp * density;
    }

    /** Draws the node's own content; the recorded drawing keeps its place. */
    public void drawContent() {
        recorded.add("content");
    }

    /** drawRect with defaulted style and blend mode: colour, top-left and size packed as floats. */
    public static void drawRect(DrawScope scope, long color, long topLeft, long size, float alpha, int defaults) {
        scope.recorded.add(String.format("rect #%08X at (%s, %s) size (%s, %s)", color & 0xffffffffL,
                Float.intBitsToFloat((int) (topLeft >> 32)), Float.intBitsToFloat((int) topLeft),
                Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) size)));
    }
}
