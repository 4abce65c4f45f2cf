/*
 * Computes a layout offset as the sum of interp's origin, the clock's current position rounded to
 * integers, and the delegate's offset. It remembers the last usable position between calls.
 */
package unnamed;

public final class FlingOffsetCalculator implements Descriptor2 {
    public final MeasureHelper delegate;
    public final Clock clock;
    public long lastValue;

    public FlingOffsetCalculator(MeasureHelper delegate, Clock clock) {
        this.delegate = delegate;
        this.clock = clock;
        this.lastValue = 0L;
    }

    @Override
    public final long calculateOffset(long bounds, long offset, Interp interp, Density density) {
        long position = this.clock.packedPosition();
        // An unspecified (NaN, NaN) position falls back to the last known one
        if ((0x7fffffff7fffffffL & position) == 9205357640488583168L) {
            position = this.lastValue;
        }
        // The position is stored on every call, so a later unspecified reading reuses it. Before
        // any usable reading it stays 0L.
        this.lastValue = position;
        long delegateOffset = this.delegate.offset(offset, 0L, density);
        return IntOffsets.plus(IntOffsets.plus(interp.origin(), Layouts.roundToIntOffset(position)), delegateOffset);
    }
}
