package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Compose UI's ImageVector.Builder: a named icon and its paths (kept as text). */
public final class IconBuilder {
    public final String name;
    public final ArrayList<Object> paths = new ArrayList<>();

    public IconBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tintColor, int tintBlendMode, boolean autoMirror, int defaults) {
        this.name = name;
    }

    public static IconBuilder addPath(IconBuilder builder, List pathData, Object fill) {
        builder.paths.add(pathData);
        return builder;
    }

    /**
     * Only the name is kept; Compose also keeps sizes, tint, paths.
     */
    public ImageVector build() {
        return new ImageVector(name);
    }
}
