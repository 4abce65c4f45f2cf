package unnamed;

/** Stand-in for material-color-utilities' ColorUtils (used by com.materialkolor). */
public final class ColorUtils {
    private ColorUtils() {
    }

    /** An sRGB component 0..255 as linear RGB 0..100. */
    public static double linearized(int rgbComponent) {
        double normalized = rgbComponent / 255.0;
        if (normalized <= 0.040449936) {
            return normalized / 12.92 * 100.0;
        }
        return Math.pow((normalized + 0.055) / 1.055, 2.4) * 100.0;
    }

    /** The Y of XYZ for an L* value. */
    public static double yFromLstar(double lstar) {
        double ft = (lstar + 16.0) / 116.0;
        double ft3 = ft * ft * ft;
        return 100.0 * (ft3 > 216.0 / 24389.0 ? ft3 : (116.0 * ft - 16.0) / (24389.0 / 27.0));
    }

    /** Compose's Color(argb) as the packed colour value. */
    public static long fromArgb(int argb) {
        // Keeps ARGB in the low 32 bits, unlike Compose, which packs an sRGB colour into the high
        // 32.
        return argb & 0xFFFFFFFFL;
    }

    /** Compose's Color.luminance(): the relative luminance 0..1 of an sRGB colour. */
    public static float luminance(long color) {
        int argb = (int) color;
        return (float) ((0.2126 * linearized((argb >> 16) & 0xFF) + 0.7152 * linearized((argb >> 8) & 0xFF) + 0.0722 * linearized(argb & 0xFF)) / 100.0);
    }

    /** Compose's Modifier.border(width, color, shape) under this name. */
    public static Modifier border(Modifier modifier, float width, long color, Object shape) {
        return DrawModifiers.border(modifier, width, color, shape);
    }
}
