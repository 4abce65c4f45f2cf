/*
 * Exposes Kotlin's standard collection functions as static Java methods, which Java callers also
 * reach through the empty subclasses CollectionHelper, CollectionOps and CommonOps. Nearly every
 * method forwards straight to kotlin.collections.CollectionsKt and returns its result unchanged.
 * mapNonNull is written out by hand, and chunked copies its result into a fresh ArrayList. Element
 * types are raw, so mismatched elements fail only at run time.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin's collection functions (kotlin.collections.CollectionsKt) in static form. */
public class CollectionUtils extends Objects2 {
    public static Object first(Iterable elements) {
        return CollectionsKt.first(elements);
    }

    public static Object firstOrNull(Iterable elements) {
        return CollectionsKt.firstOrNull(elements);
    }

    public static Object last(List elements) {
        return CollectionsKt.last(elements);
    }

    /**
     * The index comes first here, not second as in Kotlin. Any index outside 0..size-1, negative
     * ones included, gives null: index 3 of a three-element list returns null.
     */
    public static Object getOrNull(int index, List elements) {
        return CollectionsKt.getOrNull(elements, index);
    }

    public static Comparable minOrNull(Iterable elements) {
        return CollectionsKt.minOrNull((Iterable<Comparable>) elements);
    }

    public static Comparable maxOrNull(Iterable elements) {
        return CollectionsKt.maxOrNull((Iterable<Comparable>) elements);
    }

    public static List distinct(Iterable elements) {
        return CollectionsKt.distinct(elements);
    }

    public static List sorted(Iterable elements) {
        return CollectionsKt.sorted(elements);
    }

    public static List sortedWith(Iterable elements, Comparator comparator) {
        return CollectionsKt.sortedWith(elements, comparator);
    }

    public static List take(Iterable elements, int count) {
        return CollectionsKt.take(elements, count);
    }

    /**
     * The count comes first. A count above the size returns the whole list, and a negative count
     * throws IllegalArgumentException.
     */
    public static List takeLast(int count, List elements) {
        return CollectionsKt.takeLast(elements, count);
    }

    public static List plus(Iterable elements, Iterable more) {
        return CollectionsKt.plus(elements, more);
    }

    /**
     * Removes only the first element equal to element, so later duplicates stay.
     */
    public static List minus(Iterable elements, Object element) {
        return CollectionsKt.minus(elements, element);
    }

    public static boolean addAll(Collection destination, Iterable elements) {
        return CollectionsKt.addAll(destination, elements);
    }

    public static List toList(Iterable elements) {
        return CollectionsKt.toList(elements);
    }

    public static Set toSet(Iterable elements) {
        return CollectionsKt.toSet(elements);
    }

    /**
     * Splits into lists of size elements, and the last one may be shorter: five elements by 2 give
     * [a, b], [c, d], [e]. A size of zero or less throws.
     */
    public static ArrayList chunked(Iterable elements, int size) {
        return new ArrayList(CollectionsKt.chunked(elements, size));
    }

    /**
     * Keeps input order and drops every null the transform returns. Mapping "1", "x", "3" to a
     * number or null yields [1, 3].
     */
    public static List mapNonNull(Iterable elements, Function1 transform) {
        ArrayList result = new ArrayList();
        for (Object element : elements) {
            Object mapped = transform.invoke(element);
            if (mapped != null) {
                result.add(mapped);
            }
        }
        return result;
    }

    /** joinToString; a null prefix, postfix or transform takes Kotlin's default. */
    public static String joinToString(Iterable elements, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int defaults) {
        // A limit of -1 means no limit, so the "..." truncation text never appears.
        return CollectionsKt.joinToString(elements, separator, prefix == null ? "" : prefix,
                postfix == null ? "" : postfix, -1, "...", transform);
    }
}
