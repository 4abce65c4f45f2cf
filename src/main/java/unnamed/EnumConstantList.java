/*
 * Read-only List view over an array of enum constants, also exposed as EnumEntries. Size and get
 * read the array directly. Contains, indexOf and lastIndexOf do not scan the array; they look at
 * the single slot given by the element's ordinal. That relies on the array holding each constant
 * at the position of its own ordinal.
 */
package unnamed;

import java.io.Serializable;
import java.util.RandomAccess;
import kotlin.enums.EnumEntries;

public final class EnumConstantList extends AbstractListBase
implements EnumEntries,
RandomAccess,
Serializable {
    /**
     * Array order must match the constants' ordinals for the ordinal-based lookups to find
     * anything.
     */
    public final Enum[] constants;

    public EnumConstantList(Enum[] constants) {
        super(0);
        this.constants = constants;
    }

    @Override
    public final int getSize() {
        return this.constants.length;
    }

    @Override
    public final boolean contains(Object element) {
        if (element instanceof Enum) {
            Enum constant = (Enum) element;
            int ordinal = constant.ordinal();
            Enum atOrdinal;
            // The bounds check covers constants of other enum types with larger ordinals. For
            // example, ordinal 5 against a 3-element array gives null, so the result is false.
            if (ordinal >= 0 && ordinal < this.constants.length) {
                atOrdinal = this.constants[ordinal];
            } else {
                atOrdinal = null;
            }
            // Identity comparison: a constant of another enum with ordinal 1 reaches constants[1],
            // but it is a different object, so it does not match.
            if (atOrdinal == constant) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object get(int index) {
        Enum[] constants = this.constants;
        int length = constants.length;
        if (index >= 0 && index < length) {
            return constants[index];
        }
        // An out-of-range index goes to ErrorUtils.fail with a message built from the index and
        // the size; the null return is reached only if fail returns normally.
        ErrorUtils.fail(Strings.indexMessage(index, length, "index: ", ", size: "));
        return null;
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        Enum constant = (Enum) element;
        int ordinal = constant.ordinal();
        Enum atOrdinal;
        if (ordinal >= 0 && ordinal < this.constants.length) {
            atOrdinal = this.constants[ordinal];
        } else {
            atOrdinal = null;
        }
        // On a match the ordinal itself is the index, because the constant sits at its ordinal's
        // slot.
        return atOrdinal == constant ? ordinal : -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        Enum constant = (Enum) element;
        int ordinal = constant.ordinal();
        Enum atOrdinal;
        if (ordinal >= 0 && ordinal < this.constants.length) {
            atOrdinal = this.constants[ordinal];
        } else {
            atOrdinal = null;
        }
        // Uses the same single-slot lookup as indexOf, so both methods give the same answer.
        return atOrdinal == constant ? ordinal : -1;
    }
}
