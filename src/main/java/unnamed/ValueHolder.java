package unnamed;

/**
 * Immutable holder of one value, set at construction.
 */
public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        super();
        this.value = value;
    }
}
