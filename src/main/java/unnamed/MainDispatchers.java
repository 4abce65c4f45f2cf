/*
 * A dispatcher for the Android main thread, built as a pair of instances. dispatcher always posts
 * to the main looper. Its immediate twin skips posting when the caller is already on the main
 * thread. Both share one dispatch path, and they differ only in isDispatchNeeded.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * The Android main-thread dispatcher. {@code immediate} runs a block in place when the caller is
 * already on the main thread, and posts it to the main looper otherwise.
 */
public final class MainDispatchers extends MainCoroutineDispatcher {
    public static final MainDispatchers dispatcher = new MainDispatchers(false);

    public final MainDispatchers immediate;
    private final boolean invokeImmediately;

    private MainDispatchers(boolean invokeImmediately) {
        this.invokeImmediately = invokeImmediately;
        // The non-immediate instance creates its twin once. The twin points immediate at itself,
        // so construction stops after two objects instead of recursing.
        this.immediate = invokeImmediately ? this : new MainDispatchers(true);
    }

    @Override
    public MainCoroutineDispatcher getImmediate() {
        return immediate;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        // The plain dispatcher always needs a dispatch. The immediate one needs it only off the
        // main thread, and otherwise the block runs inline.
        return !invokeImmediately || Looper.myLooper() != Looper.getMainLooper();
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        // Each dispatch posts to the end of the main looper's queue, so the block runs after work
        // already queued there.
        new Handler(Looper.getMainLooper()).post(block);
    }

    @Override
    public String toString() {
        return invokeImmediately ? "Dispatchers.Main.immediate" : "Dispatchers.Main";
    }
}
