package unnamed;

import android.window.OnBackInvokedDispatcher;

/** Stand-in for androidx.activity's OnBackPressedDispatcher: the fallback run on back, and the platform dispatcher it is bound to (API 33+). */
public final class BackDispatcher {
    public final Runnable fallback;
    public OnBackInvokedDispatcher invoker;

    public BackDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public void setOnBackInvokedDispatcher(OnBackInvokedDispatcher invoker) {
        this.invoker = invoker;
    }
}
