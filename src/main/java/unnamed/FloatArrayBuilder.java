/*
 * Growable float buffer: position counts filled slots, and build returns a copy trimmed to that
 * count.
 */
package unnamed;

import java.util.Arrays;

public final class FloatArrayBuilder extends PrimitiveBuilder {
    public float[] buffer;
    public int position;

    @Override
    public Object build() {
        return Arrays.copyOf(this.buffer, this.position);
    }

    @Override
    public void ensureCapacity(int requiredCapacity) {
        float[] current = this.buffer;
        // Grows to the larger of the request and double the length, e.g. length 4 with request 5
        // gives 8, while request 20 gives 20.
        if (current.length < requiredCapacity) {
            int newsize = current.length * 2;
            int i = requiredCapacity;
            if (i < newsize) {
                i = newsize;
            }
            float[] grown = Arrays.copyOf(current, i);
            this.buffer = grown;
        }
    }

    @Override
    public int length() {
        return this.position;
    }
}
