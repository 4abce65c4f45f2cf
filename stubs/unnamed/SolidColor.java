package unnamed;

/** Stand-in for Compose graphics' SolidColor: one colour (ARGB) as paint. */
public final class SolidColor implements Paint {
    public final long value;

    public SolidColor(long value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.format("SolidColor(#%08X)", value & 0xffffffffL);
    }
}
