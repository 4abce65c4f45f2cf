/*
 * Only holds these values; unlike NavBackStackEntry, it owns no lifecycle or ViewModelStore.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

/** Stands in for androidx.navigation's NavBackStackEntry: a destination on the back stack with its arguments and id. */
public final class StackEntry {
    public final Context context;
    public final NavDestination destination;
    public final Bundle arguments;
    public final Lifecycle.State hostLifecycleState;
    public final StoreProvider storeProvider;
    public final String id;
    public final Bundle savedState;

    public StackEntry(Context context, NavDestination destination, Bundle arguments, Lifecycle.State hostLifecycleState,
            StoreProvider storeProvider, String id, Bundle savedState) {
        this.context = context;
        this.destination = destination;
        this.arguments = arguments;
        this.hostLifecycleState = hostLifecycleState;
        this.storeProvider = storeProvider;
        this.id = id;
        this.savedState = savedState;
    }
}
