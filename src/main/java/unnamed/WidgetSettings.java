/*
 * Holds the widget filter as an immutable int; DEFAULT starts from Timeline.ALL.
 */
package unnamed;

/** What the widgets show: timelineFilter holds the Timeline kinds (courses, tasks, events) they list. */
public final class WidgetSettings {
    public static final WidgetSettings DEFAULT = new WidgetSettings(Timeline.ALL);

    public final int timelineFilter;

    public WidgetSettings(int timelineFilter) {
        this.timelineFilter = timelineFilter;
    }
}
