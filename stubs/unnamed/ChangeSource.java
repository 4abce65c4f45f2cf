package unnamed;

/** Stands in for the list whose range changes WidgetUpdater2.onDataChanged is told of. */
public interface ChangeSource {
}
