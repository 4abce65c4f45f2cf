/*
 * Models a color space identified only by its white point, and creates colors tied to it. equals
 * and hashCode both use just the white point, so two instances with equal white points behave as
 * the same key.
 */
package unnamed;

public final class XYZColorSpace implements ColorSpace {
    @Override
    public final WhitePoint getWhitePoint() {
        throw null;
    }
    public final WhitePoint whitePoint;

    public XYZColorSpace(WhitePoint whitePoint) {
        // Throws NullPointerException for a null white point before anything is stored or logged.
        whitePoint.getClass();
        this.whitePoint = whitePoint;
        Logger.log("XYZ");
    }

    /**
     * Converts each Number to float, so an Integer 1 becomes 1.0f and a Double may lose precision;
     * the new color refers back to this space.
     */
    public final XYZColor createColor(Number xNumber, Number yNumber, Number zNumber, Number alphaNumber) {
        float x = xNumber.floatValue();
        float y = yNumber.floatValue();
        float z = zNumber.floatValue();
        float a = alphaNumber.floatValue();
        return new XYZColor(x, y, z, a, this);
    }

    /**
     * Any other type, including null, compares unequal.
     */
    @Override
    public final boolean equals(Object o) {
        boolean sameType = o instanceof XYZColorSpace;
        if (sameType) {
            WhitePoint whitePoint = ((XYZColorSpace)o).whitePoint;
            boolean equal = Objects2.areEqual(this.whitePoint, whitePoint);
            if (equal) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.whitePoint.hashCode();
    }

    @Override
    public final String toString() {
        return "XYZColorSpace(" + this.whitePoint + ")";
    }
}
