/*
 * Binds a task to the detail callback, so a click, which carries no arguments, opens that task;
 * kind is not kept.
 */
package unnamed;

/** Opens a task: hands it to the detail callback. */
public final class TaskClickAction implements ContentSlot {
    private final BlockTransform detail;
    private final ItemState item;

    public TaskClickAction(BlockTransform detail, ItemState item, int kind) {
        this.detail = detail;
        this.item = item;
    }

    @Override
    public Object invoke() {
        return detail.invoke(item);
    }
}
