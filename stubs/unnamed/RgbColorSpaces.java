package unnamed;

/** Stand-in for Compose graphics' ColorSpaces: the sRGB space. */
public final class RgbColorSpaces {
    /**
     * Compose keeps this white point in Illuminant.D65.
     */
    public static final WhitePoint D65 = new WhitePoint(0.31271f, 0.32902f);
    public static final RgbColorSpaceData SRGB = new RgbColorSpaceData("sRGB IEC61966-2.1",
            new float[]{0.640f, 0.330f, 0.300f, 0.600f, 0.150f, 0.060f}, D65,
            new TransferFunctions(1 / 1.055, 0.055 / 1.055, 1 / 12.92, 0.04045, 2.4));

    private RgbColorSpaces() {
    }
}
