package unnamed;

/** Stands in for a library interface the decompiled WidgetUpdater implements: a default status. */
public interface DiagnosticSource {
    int getDefaultStatus();
}
