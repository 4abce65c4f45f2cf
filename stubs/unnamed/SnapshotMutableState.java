package unnamed;

/**
 * Stand-in for the Compose runtime's SnapshotMutableState (mutableStateOf). A read during a pass
 * is recorded by the composition that reads it; a write of a different value (structural
 * equality) schedules a new pass of those compositions.
 */
public final class SnapshotMutableState implements ObservableState {
    private Object value;

    public SnapshotMutableState(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        Composition.recordRead(this);
        return value;
    }

    @Override
    public void setValue(Object value) {
        if (java.util.Objects.equals(this.value, value)) {
            return;
        }
        this.value = value;
        Composition.stateChanged(this);
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
