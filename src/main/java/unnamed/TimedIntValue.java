/*
 * Int value stamped with a time. copyFrom takes only the value from another TimedIntValue;
 * copyWithTime returns a new copy with the new timestamp.
 */
package unnamed;

public final class TimedIntValue extends TimedValue {
    public int value;

    public TimedIntValue(int value, long timestamp) {
        super(timestamp);
        this.value = value;
    }

    @Override
    public void copyFrom(TimedValue anotherValue) {
        this.value = ((TimedIntValue)anotherValue).value;
    }

    @Override
    public TimedValue copyWithTime(long newTimestamp) {
        return new TimedIntValue(value, newTimestamp);
    }
}
