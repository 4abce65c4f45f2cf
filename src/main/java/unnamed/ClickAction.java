/*
 * Each invoke passes the stored item to the callback and returns Unit, discarding whatever the
 * callback returns; the constructor's first argument is not stored.
 */
package unnamed;

/** A click that hands its item (a course chip's course, a grid block's booking) to the callback. */
public final class ClickAction implements ContentSlot {
    public final kotlin.jvm.functions.Function1 callback;
    public final Object item;

    public ClickAction(int unused, kotlin.jvm.functions.Function1 callback, Object item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public Object invoke() {
        callback.invoke(item);
        return kotlin.Unit.INSTANCE;
    }
}
