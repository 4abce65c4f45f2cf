package unnamed;

/**
 * Immutable holder of one ValueType, set at construction.
 */
public final class ValueHolder {
    public final ValueType value;

    public ValueHolder(ValueType value) {
        super();
        this.value = value;
    }
}
