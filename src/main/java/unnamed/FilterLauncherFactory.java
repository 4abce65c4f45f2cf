/*
 * Forwards each non-null result to onSelected and returns what it returns. A null result skips the
 * callback and yields Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import android.content.Context;

/** The result of the launched activity: a result given back goes to the selection callback. */
public final class FilterLauncherFactory implements Function1 {
    private final Function1 onSelected;

    public FilterLauncherFactory(Context context, ResultSink sink, Function1 onSelected, int kind) {
        this.onSelected = onSelected;
    }

    @Override
    public Object invoke(Object result) {
        return result == null ? Unit.INSTANCE : onSelected.invoke(result);
    }
}
