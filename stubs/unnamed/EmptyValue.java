package unnamed;

/** Stand-in for the Compose runtime's Composer.Empty type: one of its names (see EmptyMarker). */
public interface EmptyValue {
}
