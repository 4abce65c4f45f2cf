/*
 * Listener with start and stop callbacks, both doing nothing by default.
 */
package unnamed;

public interface LifecycleListener {
    default void onStart() {
    }

    default void onStop() {
    }
}
