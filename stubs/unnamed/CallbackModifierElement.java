package unnamed;

/** Stand-in for a Compose modifier element built from a callback (recorded with it). */
public final class CallbackModifierElement implements Modifier {
    public final BlockTransform callback;

    public CallbackModifierElement(BlockTransform callback) {
        this.callback = callback;
    }
}
