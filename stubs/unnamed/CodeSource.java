package unnamed;

/** Stands in for a library interface WidgetUpdater implements: a default code. */
public interface CodeSource {
    int getDefaultCode();
}
