/*
 * A size callback that stores the x of the packed value as the width and its y as the height in
 * two int states, so anything reading those states sees the latest measurement.
 */
package unnamed;

/** Keeps the preview pill's measured size (onSizeChanged: width and height packed) for its placement. */
public final class SizeRecorder implements BlockTransform {
    public final MutableIntState width;
    public final MutableIntState height;

    public SizeRecorder(MutableIntState width, MutableIntState height, int unused) {
        this.width = width;
        this.height = height;
    }

    @Override
    public Object invoke(Object size) {
        PackedOffset packed = (PackedOffset) size;
        width.setValue(packed.getX());
        height.setValue(packed.getY());
        return kotlin.Unit.INSTANCE;
    }
}
