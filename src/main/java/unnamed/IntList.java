/*
 * A growable list of primitive ints, backed by an array whose length is the capacity and a size
 * that counts the used prefix. Only the first size slots are elements. add grows the array through
 * ensureCapacity, index checks use size, and equals, hashCode and toString look only at that
 * prefix.
 */
package unnamed;

import java.util.Arrays;

public final class IntList {
    public int size;
    public int[] elements;

    public IntList(int initialCapacity) {
        // Capacity 0 shares IntArrays.EMPTY; the first add replaces it with a new array.
        this.elements = initialCapacity == 0 ? IntArrays.EMPTY : new int[initialCapacity];
    }

    public IntList() {
        this(16);
    }

    public final void add(int element) {
        ensureCapacity(this.size + 1);
        int[] iArr = this.elements;
        int i = this.size;
        iArr[i] = element;
        this.size = i + 1;
    }

    public final void ensureCapacity(int minCapacity) {
        int[] iArr = this.elements;
        if (iArr.length < minCapacity) {
            // Growth is at least half the current length. For example, 16 becomes 24. From length
            // 0 it goes to 1 and then 2, because 1 * 3 / 2 is 1.
            this.elements = Arrays.copyOf(iArr, Math.max(minCapacity, (iArr.length * 3) / 2));
        }
    }

    public final int get(int index) {
        // The check is against size, not capacity, so slots beyond size are never returned.
        if (index < 0 || index >= this.size) {
            Nothing.throwIndexOutOfBounds("Index must be between 0 and size");
            return 0;
        }
        return this.elements[index];
    }

    // Removes the last element and returns it.
    public final int removeLast() {
        if (this.size != 0) {
            // Pre-decrement: with size 3 this returns elements[2] and leaves size 2. The old value
            // stays in the array.
            return this.elements[--this.size];
        }
        ErrorHandler.fail("IntList is empty.");
        return 0;
    }

    public final void removeAt(int index) {
        if (index < 0 || index >= this.size) {
            Nothing.throwIndexOutOfBounds("Index must be between 0 and size");
            return;
        }
        int[] iArr = this.elements;
        int removed = iArr[index];
        if (index != this.size - 1) {
            // The later elements shift left over the removed one. Removing the last element needs
            // no shift.
            ArrayUtils.copyInto(iArr, iArr, index, index + 1, this.size);
        }
        this.size--;
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        // Only size and the first size values are compared; capacity plays no part.
        if (other instanceof IntList) {
            IntList intList = (IntList) other;
            if (intList.size == this.size) {
                int[] iArr = this.elements;
                int[] iArr2 = intList.elements;
                IntRange until = MathUtils.until(0, this.size);
                int i = until.first;
                int i2 = until.last;
                if (i <= i2) {
                    while (iArr[i] == iArr2[i]) {
                        if (i == i2) {
                            return true;
                        }
                        i++;
                    }
                    return false;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    public final void set(int index, int element) {
        if (index < 0 || index >= this.size) {
            Nothing.throwIndexOutOfBounds("Index must be between 0 and size");
            return;
        }
        int[] iArr = this.elements;
        int previous = iArr[index];
        iArr[index] = element;
    }

    @Override
    public final int hashCode() {
        int[] iArr = this.elements;
        int count = this.size;
        int hashCode = 0;
        for (int index = 0; index < count; index++) {
            // Adds 31 times each element's hash. For example, [1, 2] gives 31 + 62 = 93, and an
            // empty list gives 0.
            hashCode += java.lang.Integer.hashCode(iArr[index]) * 31;
        }
        return hashCode;
    }

    @Override
    public final java.lang.String toString() {
        final java.lang.StringBuilder result = new StringBuilder();
        // For example, [1, 2] prints as "[1, 2]" and an empty list as "[]".
        result.append("[");
        int[] iArr = this.elements;
        int count = this.size;
        int index = 0;
        while (true) {
            if (index < count) {
                int e = iArr[index];
                if (index == -1) {
                    result.append("...");
                    break;
                }
                if (index != 0) {
                    result.append(", ");
                }
                result.append(e);
                index++;
            } else {
                result.append("]");
                break;
            }
        }
        return result.toString();
    }
}
