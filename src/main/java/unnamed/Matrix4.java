/*
 * Works on 4×4 float matrices stored as 16-element arrays in column-major order, where the element
 * at row r and column c sits at index r + 4c and the translation sits at indices 12 to 14. The
 * static helpers read or write raw arrays in place and return with no effect, or hand back the
 * input point, when an array has fewer than 16 entries. The 2D transforms treat z as 0 and divide
 * by the perspective term w. Matrix4 itself only wraps one array for equality, hashing and
 * printing.
 */
package unnamed;

import java.util.Arrays;

public final class Matrix4 {
    public final float[] values;

    /**
     * Builds a fresh identity array on each call, with ones at indices 0, 5, 10 and 15.
     */
    public static float[] identity() {
        return new float[]{1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f};
    }

    // The point's x and y are packed as float bits in the high and low 32 bits.
    public static long transformPointPacked(long packedCoord, float[] m) {
        // Too short an array leaves the point unchanged. Example with the identity plus m[12] = 5:
        // point (3, 4) gives w = 1 and comes back as (8, 4).
        if (m.length < 16) return packedCoord;
        
        float m00 = m[0], m01 = m[4], m03 = m[12];
        float m10 = m[1], m11 = m[5], m13 = m[13];
        float m30 = m[3], m31 = m[7], m33 = m[15];

        float x = Float.intBitsToFloat((int) (packedCoord >> 32));
        float y = Float.intBitsToFloat((int)  packedCoord);

        float w = 1.0f / (m30 * x + m31 * y + m33);
        // Once the sign bit is masked off, bits at or above those of positive infinity mean w is
        // infinite or NaN, as when the denominator is 0. w then becomes 0, so finite coordinates
        // collapse to (0, 0) instead of carrying non-finite values.
        if ((Float.floatToRawIntBits(w) & Integer.MAX_VALUE) >= 2139095040) w = 0f;

        float newX = m00 * x + m01 * y + m03;
        float newY = m10 * x + m11 * y + m13;

        // x goes back into the high 32 bits and y into the low 32; the mask keeps y's sign bit
        // from spreading into the high half.
        return ((long) Float.floatToRawIntBits(newX * w) << 32) | (Float.floatToRawIntBits(newY * w) & 0xffffffffL);
    }

    /**
     * Replaces rect with the axis-aligned bounds of its four transformed corners, each divided by
     * its own w under the same infinite-or-NaN guard. Example: rect (0, 0, 2, 1) under the
     * identity with m[0] = -1 maps the corner x values to 0, 0, -2, -2, giving left -2 and right
     * 0.
     */
    public static void transformRect(float[] m, MutableRect rect) {
        if (m.length < 16) return;

        float m00 = m[0], m01 = m[4], m03 = m[12];
        float m10 = m[1], m11 = m[5], m13 = m[13];
        float m30 = m[3], m31 = m[7], m33 = m[15];

        float left = rect.left;
        float top = rect.top;
        float right = rect.right;
        float bottom = rect.bottom;

        // The products for left and top are kept so later corners can reuse them; the corner order
        // is left-top, left-bottom, right-top, right-bottom.
        float a30 = m30 * left;
        float a31 = m31 * top;
        float w = 1.0f / (a30 + a31 + m33);
        if ((Float.floatToRawIntBits(w) & Integer.MAX_VALUE) >= 2139095040) w = 0f;

        float x1 = (m00 * left + m01 * top + m03) * w;
        float y1 = (m10 * left + m11 * top + m13) * w;

        float a31b = m31 * bottom;
        w = 1.0f / (m30 * left + a31b + m33);
        if ((Float.floatToRawIntBits(w) & Integer.MAX_VALUE) >= 2139095040) w = 0f;

        float x2 = (m00 * left + m01 * bottom + m03) * w;
        float y2 = (m10 * left + m11 * bottom + m13) * w;

        float a30b = m30 * right;
        w = 1.0f / (a31 + a30b + m33);
        if ((Float.floatToRawIntBits(w) & Integer.MAX_VALUE) >= 2139095040) w = 0f;

        float x3 = (m00 * right + m01 * top + m03) * w;
        float y3 = (m10 * right + m11 * top + m13) * w;

        w = 1.0f / (a30b + a31b + m33);
        if ((Float.floatToRawIntBits(w) & Integer.MAX_VALUE) >= 2139095040) w = 0f;

        float x4 = (m00 * right + m01 * bottom + m03) * w;
        float y4 = (m10 * right + m11 * bottom + m13) * w;

        // Min and max are taken over all four corners because a rotation or flip can move any
        // corner to any side.
        rect.left = Math.min(x1, Math.min(x2, Math.min(x3, x4)));
        rect.top = Math.min(y1, Math.min(y2, Math.min(y3, y4)));
        rect.right = Math.max(x1, Math.max(x2, Math.max(x3, x4)));
        rect.bottom = Math.max(y1, Math.max(y2, Math.max(y3, y4)));
    }

    /**
     * Overwrites all 16 entries in place; shorter arrays are left untouched.
     */
    public static void setIdentity(float[] m) {
        if (m.length < 16) return;
        m[0]=1f; m[1]=0f; m[2]=0f; m[3]=0f;
        m[4]=0f; m[5]=1f; m[6]=0f; m[7]=0f;
        m[8]=0f; m[9]=0f; m[10]=1f; m[11]=0f;
        m[12]=0f; m[13]=0f; m[14]=0f; m[15]=1f;
    }

    // Multiplies a by b in place.
    public static void multiply(float[] a, float[] b) {
        // Nothing happens if either array is shorter than 16. Each new a[r][c] is the sum over k
        // of b[r][k]·a[k][c], which is b times a in row-by-column terms, so with column vectors a
        // is applied first and then b.
        if (a.length < 16 || b.length < 16) return;

        // All of a is read into locals first, because a is overwritten while later sums still need
        // its old values; b is only read.
        float a00 = a[0], a01 = a[4], a02 = a[8],  a03 = a[12];
        float a10 = a[1], a11 = a[5], a12 = a[9],  a13 = a[13];
        float a20 = a[2], a21 = a[6], a22 = a[10], a23 = a[14];
        float a30 = a[3], a31 = a[7], a32 = a[11], a33 = a[15];

        float b00 = b[0], b01 = b[4], b02 = b[8],  b03 = b[12];
        float b10 = b[1], b11 = b[5], b12 = b[9],  b13 = b[13];
        float b20 = b[2], b21 = b[6], b22 = b[10], b23 = b[14];
        float b30 = b[3], b31 = b[7], b32 = b[11], b33 = b[15];

        a[0] = a30 * b03 + (a20 * b02 + (a10 * b01 + a00 * b00)); a[1] = a30 * b13 + (a20 * b12 + (a10 * b11 + a00 * b10)); a[2] = a30 * b23 + (a20 * b22 + (a10 * b21 + a00 * b20)); a[3] = a30 * b33 + (a20 * b32 + (a10 * b31 + a00 * b30));
        a[4] = a31 * b03 + (a21 * b02 + (a11 * b01 + a01 * b00)); a[5] = a31 * b13 + (a21 * b12 + (a11 * b11 + a01 * b10)); a[6] = a31 * b23 + (a21 * b22 + (a11 * b21 + a01 * b20)); a[7] = a31 * b33 + (a21 * b32 + (a11 * b31 + a01 * b30));
        a[8] = a32 * b03 + (a22 * b02 + (a12 * b01 + a02 * b00)); a[9] = a32 * b13 + (a22 * b12 + (a12 * b11 + a02 * b10)); a[10] = a32 * b23 + (a22 * b22 + (a12 * b21 + a02 * b20)); a[11] = a32 * b33 + (a22 * b32 + (a12 * b31 + a02 * b30));
        a[12] = a33 * b03 + (a23 * b02 + (a13 * b01 + a03 * b00)); a[13] = a33 * b13 + (a23 * b12 + (a13 * b11 + a03 * b10)); a[14] = a33 * b23 + (a23 * b22 + (a13 * b21 + a03 * b20)); a[15] = a33 * b33 + (a23 * b32 + (a13 * b31 + a03 * b30));
    }

    /**
     * Folds a translation by (x, y, 0) into column 3, so it is applied before the transform
     * already in m. Example: translate on the identity with 5 and 2 sets indices 12 and 13 to 5
     * and 2 and leaves the rest.
     */
    public static void translate(float[] m, float x, float y) {
        if (m.length < 16) return;

        m[12] = m[0] * x + m[4] * y + m[8] * 0f + m[12];
        m[13] = m[1] * x + m[5] * y + m[9] * 0f + m[13];
        m[14] = m[2] * x + m[6] * y + m[10]* 0f + m[14];
        m[15] = m[3] * x + m[7] * y + m[11]* 0f + m[15];
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Matrix4) && Objects2.areEqual(this.values, ((Matrix4) obj).values);
    }

    @Override
    public final int hashCode() { return Arrays.hashCode(this.values); }

    /**
     * Prints the values in index order, four per line, so each printed line is one column of the
     * layout; an array shorter than 16 throws ArrayIndexOutOfBoundsException here, unlike the
     * static helpers.
     */
    @Override
    public final String toString() {
        float[] values = this.values;
        return TextTrimming.trimMargin(Strings.startBuilder("\n            |", values[0], " ", values[1], " ").append(values[2])
                .append(" ").append(values[3]).append("|\n            |").append(values[4]).append(" ").append(values[5])
                .append(" ").append(values[6]).append(" ").append(values[7]).append("|\n            |").append(values[8])
                .append(" ").append(values[9]).append(" ").append(values[10]).append(" ").append(values[11])
                .append("|\n            |").append(values[12]).append(" ").append(values[13]).append(" ")
                .append(values[14]).append(" ").append(values[15]).append("|\n        ").toString());
    }

    /**
     * Keeps the given array itself, not a copy, so later in-place edits through the static helpers
     * show through this instance.
     */
    public Matrix4(float[] values) { this.values = values; }
}
