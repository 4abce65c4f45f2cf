/*
 * Wraps a short array as it is, without copying it; readers treat each short as unsigned.
 */
package unnamed;

/** Kotlin's UShortArray as a value: the shorts, read as unsigned. */
public final class ShortValues {
    public final short[] storage;

    public ShortValues(short[] storage) {
        this.storage = storage;
    }
}
