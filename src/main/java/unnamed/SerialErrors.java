/*
 * Gives Java serializer code a single call that throws UnknownFieldException carrying the
 * offending index; it never returns normally.
 */
package unnamed;

import kotlinx.serialization.UnknownFieldException;

public final class SerialErrors {
    private SerialErrors() {
    }

    /** Ends decoding at an element index the descriptor does not have. */
    public static void unknownField(int index) {
        throw new UnknownFieldException(index);
    }
}
