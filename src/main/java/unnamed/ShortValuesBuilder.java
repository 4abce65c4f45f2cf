/*
 * Collects shorts in a growable array whose first size slots are filled; build copies exactly
 * those slots into a ShortValues.
 */
package unnamed;

import java.util.Arrays;

public final class ShortValuesBuilder extends PrimitiveBuilder {

    public short[] values;

    public int size;

    @Override
    public final Object build() {
        short[] data = Arrays.copyOf(this.values, size);
        return new ShortValues(data);
    }

    /**
     * Grows to the larger of the request and double the current length. For example, length 8 with
     * request 10 gives 16, and request 20 gives 20.
     */
    @Override
    public final void ensureCapacity(int capacity) {
        short[] currentValues = this.values;
        if (currentValues.length < capacity) {
            int expandedLength = currentValues.length * 2;
            if (!(capacity >= expandedLength)) {
                capacity = expandedLength;
            }
            this.values = Arrays.copyOf(currentValues, capacity);
        }
    }

    @Override
    public final int length() {
        return this.size;
    }
}
