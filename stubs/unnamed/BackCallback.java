package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Part of the Compose stand-in (androidx.activity.compose's BackHandler): while remembered and
 * enabled, the activity's back press runs onBack instead of finishing.
 */
public final class BackCallback implements RememberObserver {
    private final ComposeActivity activity;
    public boolean enabled;
    public Function0 onBack;

    public BackCallback(ComposeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRemembered() {
        activity.backCallbacks.add(this);
    }

    @Override
    public void onForgotten() {
        activity.backCallbacks.remove(this);
    }
}
