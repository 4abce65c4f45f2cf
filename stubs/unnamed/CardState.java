package unnamed;

/** Stand-in for the state type of Compose foundation's draggable modifier. */
public interface CardState {
}
