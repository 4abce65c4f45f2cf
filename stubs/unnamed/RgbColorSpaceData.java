package unnamed;

/**
 * Stand-in for the data of a Compose graphics Rgb colour space: its name, white point, the
 * matrices between its linear RGB and XYZ (column-major 3x3, computed from the primaries) and its
 * transfer function.
 */
public final class RgbColorSpaceData {
    public final String name;
    public final WhitePoint whitePoint;
    public final float[] matrixToXyz;
    public final float[] matrixFromXyz;
    public final TransferFunctions transferFunctions;

    public RgbColorSpaceData(String name, float[] primaries, WhitePoint whitePoint, TransferFunctions transferFunctions) {
        this.name = name;
        this.whitePoint = whitePoint;
        this.transferFunctions = transferFunctions;
        // Reads six xy floats with no length check; Compose's Rgb also accepts nine XYZ values and
        // throws on any other count.
        this.matrixToXyz = toXyz(primaries, whitePoint);
        this.matrixFromXyz = inverse3x3(matrixToXyz);
    }

    /** Columns are the XYZ of the red, green and blue primaries, scaled so RGB (1,1,1) is the white. */
    static float[] toXyz(float[] p, WhitePoint white) {
        float[] m = new float[9];
        for (int i = 0; i < 3; i++) {
            float x = p[i * 2];
            float y = p[i * 2 + 1];
            m[i * 3] = x / y;
            m[i * 3 + 1] = 1f;
            m[i * 3 + 2] = (1f - x - y) / y;
        }
        float[] s = mul3x3Float3(inverse3x3(m), white.toXyz());
        for (int i = 0; i < 3; i++) {
            for (int r = 0; r < 3; r++) {
                m[i * 3 + r] *= s[i];
            }
        }
        return m;
    }

    static float[] mul3x3Float3(float[] m, float[] v) {
        return new float[]{
                m[0] * v[0] + m[3] * v[1] + m[6] * v[2],
                m[1] * v[0] + m[4] * v[1] + m[7] * v[2],
                m[2] * v[0] + m[5] * v[1] + m[8] * v[2]};
    }

    static float[] inverse3x3(float[] m) {
        float a = m[0], b = m[3], c = m[6];
        float d = m[1], e = m[4], f = m[7];
        float g = m[2], h = m[5], i = m[8];
        float A = e * i - f * h, B = -(d * i - f * g), C = d * h - e * g;
        float det = a * A + b * B + c * C;
        float[] r = new float[9];
        r[0] = A / det;
        r[1] = B / det;
        r[2] = C / det;
        r[3] = -(b * i - c * h) / det;
        r[4] = (a * i - c * g) / det;
        r[5] = -(a * h - b * g) / det;
        r[6] = (b * f - c * e) / det;
        r[7] = -(a * f - c * d) / det;
        r[8] = (a * e - b * d) / det;
        return r;
    }
}
