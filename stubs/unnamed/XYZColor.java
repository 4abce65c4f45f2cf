package unnamed;

/** Stand-in for a Compose graphics colour in the XYZ space. */
public final class XYZColor {
    public final float x;
    public final float y;
    public final float z;
    public final float alpha;
    public final XYZColorSpace space;

    /**
     * Stores full floats; Compose packs non-sRGB components into half floats.
     */
    public XYZColor(float x, float y, float z, float alpha, XYZColorSpace space) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.alpha = alpha;
        this.space = space;
    }

    @Override
    public String toString() {
        return "Color(" + x + ", " + y + ", " + z + ", " + alpha + ", " + space + ")";
    }
}
