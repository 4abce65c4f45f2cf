package unnamed;

import android.app.Application;
import android.os.Bundle;

/** Stand-in for androidx.lifecycle's SavedStateViewModelFactory: what view models of an owner are made from. */
public final class SavedStateFactory {
    public final Application application;
    public final ComposeActivity owner;
    public final Bundle defaultArgs;

    /**
     * Only keeps its arguments; no method here makes view models.
     */
    public SavedStateFactory(Application application, ComposeActivity owner, Bundle defaultArgs) {
        this.application = application;
        this.owner = owner;
        this.defaultArgs = defaultArgs;
    }
}
