package unnamed;

/** Stands in for a library interface WidgetUpdater implements: a default status. */
public interface DiagnosticSource {
    int getDefaultStatus();
}
