/*
 * Binds a callback to one value fixed at construction; invoke passes that value and returns the
 * callback's result.
 */
package unnamed;

/** A click that hands one captured value to a callback (an agenda entry's course session or event). */
public final class BoundCallback implements ContentSlot {
    private final BlockTransform callback;
    private final Object value;

    public BoundCallback(int kind, BlockTransform callback, Object value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public Object invoke() {
        return callback.invoke(value);
    }
}
