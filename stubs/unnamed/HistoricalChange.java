package unnamed;

/** Stand-in for Compose UI's HistoricalChange: an earlier position of a pointer within one event (packed floats). */
public final class HistoricalChange {
    public final long uptime;
    public final long position;
    public final float scaleFactor;
    public final long panOffset;
    public final long originalEventPosition;

    public HistoricalChange(long uptime, long position, float scaleFactor, long panOffset, long originalEventPosition) {
        this.uptime = uptime;
        this.position = position;
        this.scaleFactor = scaleFactor;
        this.panOffset = panOffset;
        this.originalEventPosition = originalEventPosition;
    }
}
