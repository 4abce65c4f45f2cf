package unnamed;

/** Stand-in for Compose UI's Offset of a pointer move, as packed floats (x high, y low). */
public final class PointerDelta {
    public long packedValue;
}
