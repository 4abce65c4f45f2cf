/*
 * Static Java entry points to Kotlin's array and collection functions. Each method passes its
 * arguments straight to the Kotlin function, and fillRange also reorders them.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

/** Kotlin's array functions (kotlin.collections.ArraysKt) and the builders taking an array. */
public class ArrayUtils {
    public static Set setOf(Object[] elements) {
        // Duplicates collapse to one, and the set keeps the order in which elements were first
        // seen.
        return SetsKt.setOf(elements);
    }

    public static Set arrayOf(Object[] elements) {
        return SetsKt.setOf(elements);
    }

    public static List filterNotNull(Object[] elements) {
        // Returns a new list with the nulls removed; listOfNotNull below gives the same result.
        return ArraysKt.filterNotNull(elements);
    }

    public static List listOfNotNull(Object[] elements) {
        return CollectionsKt.listOfNotNull(elements);
    }

    public static int indexOf(Object[] elements, Object element) {
        // Compares by equals and gives -1 when no element matches.
        return ArraysKt.indexOf(elements, element);
    }

    public static Collection addAllTo(Object[] elements, Collection destination) {
        // Adds every element and returns destination itself, not a copy.
        return ArraysKt.toCollection(elements, destination);
    }

    public static Object[] copyOfRange(Object[] elements, int fromIndex, int toIndex) {
        // toIndex is exclusive, and indices out of range throw.
        return ArraysKt.copyOfRange(elements, fromIndex, toIndex);
    }

    /** copyInto with Kotlin's defaults: destination offset and start index 0 (mask 6). */
    public static Object[] copyInto(Object[] source, Object[] destination, int destinationOffset, int endIndex,
            int defaults) {
        return ArraysKt.copyInto(source, destination, destinationOffset, 0, endIndex);
    }

    public static int[] copyInto(int[] source, int[] destination, int destinationOffset, int startIndex, int endIndex) {
        // endIndex is exclusive; the method returns destination.
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    public static Object[] copyRange(Object[] source, Object[] destination, int destinationOffset, int startIndex,
            int endIndex) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    public static void fillRange(int fromIndex, int toIndex, Object value, Object[] elements) {
        // Takes the range before the array, the reverse of Kotlin's fill; toIndex is exclusive.
        ArraysKt.fill(elements, value, fromIndex, toIndex);
    }
}
