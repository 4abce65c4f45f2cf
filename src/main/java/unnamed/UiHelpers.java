/*
 * Holds two static helpers: one builds a Kotlin comparator chain, the other gets the remembered
 * sheet state for a Composer.
 */
package unnamed;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin's comparator chains. */
public final class UiHelpers {
    /** compareBy(first, second), then comparator for elements still equal. */
    public static Comparator comparatorChain(Function1 first, Function1 second, Comparator then) {
        // compareBy tries first's key, then second's key; only pairs equal on both reach then.
        return ComparisonsKt.then(ComparisonsKt.compareBy(first, second), then);
    }

    /** rememberModalBottomSheetState under this name (see SheetStates). */
    public static MutableState rememberSheetState(Composer composer) {
        return SheetStates.rememberState(composer);
    }
}
