package unnamed;

/** Stand-in for the Compose runtime's CompositionLocal under this name: a supertype of CompositionLocal. */
public interface LocalKey {
}
