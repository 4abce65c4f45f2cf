package unnamed;

/** A task row of the task list. */
public final class ItemHolderA implements Descriptor {
    public final ItemState item;

    public ItemHolderA(ItemState item) {
        this.item = item;
    }
}
