package unnamed;

/**
 * Stand-in for the Compose runtime's StateRecord: one value of a state object, stamped with the
 * snapshot it was written in.
 */
public abstract class TimedValue {
    public final long timestamp;

    protected TimedValue(long timestamp) {
        this.timestamp = timestamp;
    }

    /** Takes the value of another record of the same state. */
    public abstract void copyFrom(TimedValue anotherValue);

    /** A record of the same value for another snapshot. */
    public abstract TimedValue copyWithTime(long newTimestamp);
}
