package unnamed;

/** Stand-in for androidx.activity's posted binding (kind 3): on the main thread, binds the dispatcher to the activity once it is created. */
public final class PostedAction implements Runnable {
    public final int kind;
    public final ComposeActivity activity;
    public final BackDispatcher dispatcher;

    public PostedAction(int kind, ComposeActivity activity, BackDispatcher dispatcher) {
        this.kind = kind;
        this.activity = activity;
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        activity.getLifecycle().addObserver(new DispatcherBinder(0, dispatcher, activity));
    }
}
