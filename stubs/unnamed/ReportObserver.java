package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** Stand-in for an observer androidx.activity adds to the activity's lifecycle (ActivityInitializer, variant 2); no line tells what it does on an event, so it does nothing. */
public final class ReportObserver implements LifecycleEventObserver {
    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    }
}
