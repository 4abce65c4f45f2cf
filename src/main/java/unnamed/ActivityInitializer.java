/*
 * Produces one of several activity-bound objects each time invoke is called, chosen by the variant
 * given at construction. Variant 0 reports the activity as fully drawn. Variant 1 wraps that same
 * action in a DrawnReporter that uses the activity's reportExecutor. Variant 2 creates a lifecycle
 * observer. Variant 3 builds a SavedStateFactory. Any other value creates a BackDispatcher.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import kotlin.Unit;

public final class ActivityInitializer implements ContentSlot {
    public final int variant;
    public final ComposeActivity activity;

    public ActivityInitializer(ComposeActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        ComposeActivity activity = this.activity;
        switch (variant) {
            case 0:
                activity.reportFullyDrawn();
                return Unit.INSTANCE;
            case 1:
                // The nested variant-0 instance is the reporter's callback, so the reporter ends
                // up calling reportFullyDrawn on this same activity.
                return new DrawnReporter(activity.reportExecutor, new ActivityInitializer(activity, 0));
            case 2:
                {
                    ReportObserver observer = new ReportObserver();
                    // The observer is added to the lifecycle before it is returned, so it is
                    // already receiving events when the caller gets it.
                    activity.getLifecycle().addObserver(observer);
                    return observer;
                }
            case 3:
                // An activity started without an intent passes null extras instead of failing.
                return new SavedStateFactory(activity.getApplication(), activity, activity.getIntent() != null ? activity.getIntent().getExtras() : null);
            default:
                {
                    BackDispatcher dispatcher = new BackDispatcher(new ActivityRunnable(4, activity));
                    // Below API 33 the dispatcher is returned without any lifecycle registration.
                    if (Build.VERSION.SDK_INT >= 33) {
                        // Registration has to happen on the main thread
                        if (!Objects2.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                            new Handler(Looper.getMainLooper()).post(new PostedAction(3, activity, dispatcher));
                        } else {
                            activity.getLifecycle().addObserver(new DispatcherBinder(0, dispatcher, activity));
                        }
                    }
                    return dispatcher;
                }
        }
    }
}
