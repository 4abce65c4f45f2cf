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
}
