/*
 * Unlike the androidx result registry, which hands back an ActivityResult holding the result code,
 * each callback here gets only the data, and gets null for any code but RESULT_OK.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Stand-in for androidx.activity's ComponentActivity: an Activity that sends its lifecycle events
 * to observers and holds the composition that ComposeHost.setContent made for it.
 */
public class ComposeActivity extends android.app.Activity implements LifecycleOwner {
    private final Lifecycle lifecycle = new Lifecycle();
    public Composition composition;
    /** The back handlers of the composition, the last enabled one taking a back press. */
    public final java.util.ArrayList<BackCallback> backCallbacks = new java.util.ArrayList<>();
    /** Where the fully-drawn report runs: at once. */
    public final java.util.concurrent.Executor reportExecutor = Runnable::run;

    @Override
    public void onBackPressed() {
        for (int i = backCallbacks.size() - 1; i >= 0; i--) {
            BackCallback callback = backCallbacks.get(i);
            if (callback.enabled) {
                callback.onBack.invoke();
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * The activity-result registry's part: the callback of each request code, handed the result
     * data (null when cancelled) or a permission request's grant results.
     */
    public final java.util.HashMap<Integer, Function1> resultCallbacks = new java.util.HashMap<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Function1 callback = resultCallbacks.remove(requestCode);
        if (callback != null) {
            callback.invoke(resultCode == RESULT_OK ? data : null);
        }
    }

    /** A permission request's answer goes to the callback of its request code. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Function1 callback = resultCallbacks.remove(requestCode);
        if (callback != null) {
            callback.invoke(grantResults);
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.handleLifecycleEvent(this, Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.handleLifecycleEvent(this, Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.handleLifecycleEvent(this, Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.handleLifecycleEvent(this, Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.handleLifecycleEvent(this, Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.handleLifecycleEvent(this, Lifecycle.Event.ON_DESTROY);
        if (composition != null) {
            composition.dispose();
        }
        super.onDestroy();
    }
}
