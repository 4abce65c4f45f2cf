package unnamed;

/** Stand-in for Compose UI's IntOffset boxed: x in the high 32 bits, y in the low. */
public final class PackedOffset {
    public final long value;

    public PackedOffset(long value) {
        this.value = value;
    }

    public int getX() {
        return (int) (value >> 32);
    }

    public int getY() {
        return (int) value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PackedOffset && ((PackedOffset) o).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        // Prints as IntOffset(x, y), where Compose's IntOffset prints only (x, y).
        return "IntOffset(" + getX() + ", " + getY() + ")";
    }
}
