/*
 * Exposes the standard sRGB color space as one shared instance that forwards its white point, both
 * XYZ matrices, transfer functions and name to the RgbColorSpaces.SRGB data. createColor wraps the
 * four components in an RgbColor bound to that same data. equals and hashCode are delegated to it
 * as well, so equals asks whether SRGB equals the argument.
 */
package unnamed;

public final class SrgbColorSpace implements RgbColorSpace {
    public static final SrgbColorSpace INSTANCE = new SrgbColorSpace();
    public final RgbColorSpaceData delegate = RgbColorSpaces.SRGB;

    @Override // unnamed.RgbColorSpace
    public final WhitePoint getWhitePoint() {
        return delegate.whitePoint;
    }

    @Override // unnamed.RgbColorSpace
    public final float[] getMatrixToXyz() {
        // Returns the delegate's own array, not a copy, so writes into it reach every user of the
        // shared data.
        return delegate.matrixToXyz;
    }

    @Override // unnamed.RgbColorSpace
    public final float[] getMatrixFromXyz() {
        return delegate.matrixFromXyz;
    }

    @Override // unnamed.RgbColorSpace
    public final TransferFunctions getTransferFunction() {
        return delegate.transferFunctions;
    }

    @Override // unnamed.RgbColorSpace
    public final RgbColor createColor(float r, float g, float b, float alpha) {
        RgbColorSpaceData space = this.delegate;
        return new RgbColor(r, g, b, alpha, space);
    }

    @Override // unnamed.RgbColorSpace
    public final String getName() {
        return delegate.name;
    }

    public final boolean equals(Object obj) {
        return Objects2.areEqual(RgbColorSpaces.SRGB, obj);
    }

    public final int hashCode() {
        return RgbColorSpaces.SRGB.hashCode();
    }

    public final String toString() {
        return "sRGB";
    }
}
