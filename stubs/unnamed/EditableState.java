package unnamed;

/** Stand-in for the Compose runtime's state: one of its names (see State). */
public interface EditableState extends MutableStateRef {
}
