package unnamed;

/** Stand-in for the offset a popup positioner adds for a packed offset and size. */
public interface MeasureHelper {
    long offset(long offset, long size, Density density);
}
