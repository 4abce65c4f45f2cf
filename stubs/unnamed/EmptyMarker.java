package unnamed;

/** Stand-in for the Compose runtime's Composer.Empty: the value of a slot not yet written. */
public final class EmptyMarker implements EmptyValue, EmptySlot {
    EmptyMarker() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
