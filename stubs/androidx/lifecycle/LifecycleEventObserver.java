package androidx.lifecycle;

/** Stand-in for androidx.lifecycle's LifecycleEventObserver. */
public interface LifecycleEventObserver {
    void onStateChanged(LifecycleOwner source, Lifecycle.Event event);
}
