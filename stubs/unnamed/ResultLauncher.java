package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for androidx.activity's ActivityResultLauncher: keeps the last input launched and the callback its result is for. */
public final class ResultLauncher {
    public final Object contract;
    public Function1 onResult;
    public Object launched;

    ResultLauncher(Object contract) {
        this.contract = contract;
    }

    public void launch(Object input) {
        // Only stores the input; no request is started.
        launched = input;
    }
}
