package unnamed;

/** Stands in for a library interface the decompiled WidgetUpdater implements: a default code. */
public interface CodeSource {
    int getDefaultCode();
}
