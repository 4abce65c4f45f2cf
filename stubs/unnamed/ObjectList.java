package unnamed;

import java.util.Arrays;
import java.util.Objects;

/** Stand-in for androidx.collection's MutableObjectList: the first size slots of elements in use. */
public final class ObjectList {
    public Object[] elements = new Object[16];
    public int size;

    /**
     * Only isNotEmpty, contains and add exist here; MutableObjectList's get, remove and the rest
     * are absent.
     */
    public boolean isNotEmpty() {
        return size != 0;
    }

    public boolean contains(Object element) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(elements[i], element)) {
                return true;
            }
        }
        return false;
    }

    public boolean add(Object element) {
        if (size == elements.length) {
            elements = Arrays.copyOf(elements, size * 2);
        }
        elements[size++] = element;
        return true;
    }
}
