package unnamed;

/** Stand-in for a Compose graphics colour in an Rgb space. */
public final class RgbColor {
    /**
     * Full floats, where Compose packs sRGB channels into 8 bits each.
     */
    public final float red;
    public final float green;
    public final float blue;
    public final float alpha;
    public final RgbColorSpaceData space;

    public RgbColor(float red, float green, float blue, float alpha, RgbColorSpaceData space) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
        this.space = space;
    }

    @Override
    public String toString() {
        return "Color(" + red + ", " + green + ", " + blue + ", " + alpha + ", " + space.name + ")";
    }
}
