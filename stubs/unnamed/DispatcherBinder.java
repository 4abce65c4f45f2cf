package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** Stand-in for androidx.activity's binding observer (kind 0): when the activity is created, its platform back dispatcher goes to the dispatcher. */
public final class DispatcherBinder implements LifecycleEventObserver {
    public final int kind;
    public final BackDispatcher dispatcher;
    public final ComposeActivity activity;

    public DispatcherBinder(int kind, BackDispatcher dispatcher, ComposeActivity activity) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.activity = activity;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            dispatcher.setOnBackInvokedDispatcher(activity.getOnBackInvokedDispatcher());
        }
    }
}
