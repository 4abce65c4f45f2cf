package unnamed;

/** A subtask row of the task list (a task with a parent). */
public final class ItemHolderB implements Descriptor {
    public final ItemState item;

    public ItemHolderB(ItemState item) {
        this.item = item;
    }
}
