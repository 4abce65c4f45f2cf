package unnamed;

/** Stands in for a Compose-internal interface WidgetUpdater2 implements: which modifier elements apply. */
public interface NodeFilter {
    boolean isSupported(NodeElement element);

    boolean isEnabled(NodeElement element);
}
