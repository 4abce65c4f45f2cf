package unnamed;

import java.util.ArrayList;

/** Stand-in for Compose UI's vector PathBuilder: the path's commands, kept as text (nothing is drawn). */
public final class PathBuilder {
    /** PathFillType.NonZero. */
    public static final int DEFAULT_FILL_TYPE = 0;

    public final ArrayList<String> nodes = new ArrayList<>();

    /**
     * defaults is ignored.
     */
    public PathBuilder(int defaults) {
    }

    /**
     * Each command is one string, such as "M 1.0 2.0" for moveTo(1, 2), where Compose's builder
     * keeps PathNode objects.
     */
    private void add(String command, float... values) {
        StringBuilder sb = new StringBuilder(command);
        for (float v : values) {
            sb.append(' ').append(v);
        }
        nodes.add(sb.toString());
    }

    public void moveTo(float x, float y) {
        add("M", x, y);
    }

    public void lineTo(float x, float y) {
        add("L", x, y);
    }

    public void lineToRelative(float dx, float dy) {
        add("l", dx, dy);
    }

    public void horizontalLineTo(float x) {
        add("H", x);
    }

    public void curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        add("c", dx1, dy1, dx2, dy2, dx3, dy3);
    }

    public void reflectiveCurveToRelative(float dx2, float dy2, float dx3, float dy3) {
        add("s", dx2, dy2, dx3, dy3);
    }

    public void close() {
        add("Z");
    }
}
