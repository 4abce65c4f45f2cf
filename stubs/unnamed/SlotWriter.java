package unnamed;

/** Stand-in for the Compose runtime's SlotWriter: its slots and where a slot's data sits among them. */
public final class SlotWriter {
    public final Object[] slots;

    public SlotWriter(Object[] slots) {
        this.slots = slots;
    }

    public int dataIndex(int index) {
        return index;
    }
}
