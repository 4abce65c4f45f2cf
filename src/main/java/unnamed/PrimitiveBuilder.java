/*
 * Lets an array deserializer grow a buffer to a required capacity, read its current length, then
 * build the final array.
 */
package unnamed;

/** Builder of a primitive array for array deserializers: grows its buffer, then builds the array. */
public abstract class PrimitiveBuilder {
    public abstract Object build();

    public abstract void ensureCapacity(int requiredCapacity);

    public abstract int length();
}
