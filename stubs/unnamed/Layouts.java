package unnamed;

/** Stand-in for Compose UI layout helpers. */
public final class Layouts {
    private Layouts() {
    }

    /** Offset.round(): packed float x and y to a packed IntOffset. */
    public static long roundToIntOffset(long packedFloats) {
        float x = Float.intBitsToFloat((int) (packedFloats >> 32));
        float y = Float.intBitsToFloat((int) packedFloats);
        return IntOffsets.pack(Math.round(x), Math.round(y));
    }

    /** An animated entry (Navigation 3's AnimatedContent item): its content under a node of its own. */
    public static void animatedEntry(Entry entry, Style style, Object content, Composer composer, int changed) {
        // Ignores entry, style and changed, and passes no scope, so content is composed once under
        // the node with no enter or exit animation.
        Material.layout(composer, "AnimatedContent", null, null, content);
    }
}
