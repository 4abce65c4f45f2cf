package unnamed;

/** Stands in for a Compose-internal interface WidgetUpdater2 implements: takes a value at an index. */
public interface ValueSink {
    void setValue(int index, Object value);
}
