/*
 * Unlike Compose's IntRect, a data class with value equality, two of these with the same edges are
 * not equal here.
 */
package unnamed;

/** Stand-in for Compose UI's IntRect. */
public final class IntRect {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public IntRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public String toString() {
        return "IntRect.fromLTRB(" + left + ", " + top + ", " + right + ", " + bottom + ")";
    }
}
