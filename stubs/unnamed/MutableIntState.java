package unnamed;

/** Stand-in for the Compose runtime's MutableIntState: an int whose change recomposes its readers. */
public final class MutableIntState {
    private int value;

    public MutableIntState(int value) {
        this.value = value;
    }

    public int getValue() {
        Composition.recordRead(this);
        return value;
    }

    public int getIntValue() {
        return getValue();
    }

    public void setValue(int value) {
        if (this.value != value) {
            this.value = value;
            Composition.stateChanged(this);
        }
    }

    public int getInt() {
        return getValue();
    }
}
