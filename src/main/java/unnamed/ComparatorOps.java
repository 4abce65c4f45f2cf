/*
 * Builds multi-key comparators from Kotlin selector functions.
 */
package unnamed;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin's comparator builders. */
public final class ComparatorOps {
    private ComparatorOps() {
    }

    /**
     * Compares by the first selector and moves to the next only on a tie; nulls sort before
     * non-null values.
     */
    public static Comparator compareByAll(Function1... selectors) {
        return ComparisonsKt.compareBy(selectors);
    }
}
