package unnamed;

/** Stands in for a Compose-internal interface the decompiled WidgetUpdater2 implements: resets its state. */
public interface ResetHook {
    void reset();
}
