package unnamed;

/** Stands in for a Compose-internal interface WidgetUpdater2 implements: resets its state. */
public interface ResetHook {
    void reset();
}
