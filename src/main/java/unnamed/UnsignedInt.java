/*
 * Wraps an int read as an unsigned 32-bit value: ordering and printing treat it as unsigned, while
 * equality and hashing use the raw bits.
 */
package unnamed;

public final class UnsignedInt
implements Comparable {
    public final int value;

    public UnsignedInt(int value) {
        this.value = value;
    }

    @Override
    public final int compareTo(Object other) {
        // Example: -1 ^ MIN_VALUE is MAX_VALUE, so -1 (unsigned 4294967295) sorts above 1.
        int otherValue = ((UnsignedInt) other).value;
        // flipping the sign bit maps unsigned order onto signed order
        return Objects2.compare(this.value ^ Integer.MIN_VALUE, otherValue ^ Integer.MIN_VALUE);
    }

    @Override
    public final boolean equals(Object object) {
        return object instanceof UnsignedInt && this.value == ((UnsignedInt) object).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        // Widening with a mask drops the sign, so -1 prints as 4294967295.
        return String.valueOf(this.value & 0xffffffffL);
    }
}
