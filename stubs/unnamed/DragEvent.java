package unnamed;

/** Stand-in for Compose UI's DpSize boxed: width and height as float bits, packed high and low. */
public final class DragEvent {
    public final long position;

    public DragEvent(long position) {
        this.position = position;
    }

    public static float unpackX(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float unpackY(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
