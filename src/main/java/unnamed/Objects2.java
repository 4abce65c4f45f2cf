/*
 * Thin static wrappers over Kotlin's Intrinsics and CollectionsKt, plus padding shorthands over
 * SizeModifiers. Several methods are synonyms with identical bodies, so every name that callers
 * use resolves to the same behaviour. Nothing here holds state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's intrinsics and collection builders in the static form the app's code calls. CollectionUtils
 * extends it, and the other collection helper names extend CollectionUtils.
 */
public class Objects2 {
    /**
     * Null-safe: two nulls are equal, and otherwise the result is first.equals(second).
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * Returns -1, 0 or 1 for less, equal or greater.
     */
    public static int compare(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    /**
     * Always throws UninitializedPropertyAccessException naming the property.
     */
    public static void uninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static ArrayList arrayListOf(Object... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    /**
     * Gives a read-only list of the given elements; a call with no elements gives the shared empty
     * list.
     */
    public static List listOf(Object... elements) {
        return CollectionsKt.listOf(elements);
    }

    /**
     * Gives the size when elements is a Collection, and otherwise the fallback as a capacity
     * guess. Example: a set of 3 gives 3, while a plain Iterable gives the fallback.
     */
    public static int collectionSizeOrDefault(Iterable elements, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(elements, fallback);
    }

    public static int capacityOf(Iterable elements, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(elements, fallback);
    }

    public static int withCapacity(Iterable elements, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(elements, fallback);
    }

    /**
     * This and throwCountOverflow throw ArithmeticException, for an index or count that passed
     * Int.MAX_VALUE.
     */
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static void throwCountOverflow() {
        CollectionsKt.throwCountOverflow();
    }

    /** Compose's padding modifiers under this name (see SizeModifiers). */
    public static Modifier paddingVertical(Modifier modifier, float horizontal, float vertical, int defaults) {
        return SizeModifiers.padding(modifier, horizontal, vertical, horizontal, vertical);
    }

    public static Modifier paddingEnd(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return SizeModifiers.padding(modifier, start, top, end, bottom, defaults);
    }

    public static Modifier paddingDefault(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return SizeModifiers.padding(modifier, start, top, end, bottom, defaults);
    }

    /**
     * Puts the same value on all four sides.
     */
    public static Modifier padding(Modifier modifier, float all) {
        return SizeModifiers.padding(modifier, all, all, all, all);
    }
}
