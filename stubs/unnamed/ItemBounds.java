package unnamed;

/** Stand-in for the visible items of a lazy list: the first and last visible index and the item count. */
public final class ItemBounds {
    public final int first;
    public final int last;
    public final int count;

    public ItemBounds(int first, int last, int count) {
        this.first = first;
        this.last = last;
        this.count = count;
    }

    public int size() {
        return count;
    }

    public boolean hasBounds() {
        return first <= last;
    }

    public int start() {
        return first;
    }

    public int end() {
        return last;
    }

    /** How many items are visible. */
    public int extent() {
        return last - first + 1;
    }
}
