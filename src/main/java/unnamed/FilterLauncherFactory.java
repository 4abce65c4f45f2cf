package unnamed;

import kotlin.Unit;

import android.content.Context;

/** The result of the launched activity: a result given back goes to the selection callback. */
public final class FilterLauncherFactory implements FunctionAction {
    private final FunctionAction onSelected;

    public FilterLauncherFactory(Context context, ResultSink sink, FunctionAction onSelected, int kind) {
        this.onSelected = onSelected;
    }

    @Override
    public Object invoke(Object result) {
        return result == null ? Unit.INSTANCE : onSelected.invoke(result);
    }
}
