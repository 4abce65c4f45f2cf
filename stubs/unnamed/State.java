package unnamed;

/**
 * Stand-in for the Compose runtime's State. The app's code names Compose state several ways
 * (State2, MutableState, MutableValue, MutableStateRef, ObservableState): one chain of interfaces,
 * all implemented by SnapshotMutableState.
 */
public interface State {
    Object getValue();
}
