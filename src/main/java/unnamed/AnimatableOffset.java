/*
 * Rounds the two animated values each time it runs and keeps negatives: with Math.round, x of -2.5
 * and y of 4.4 pack as -2 and 4.
 */
package unnamed;

/** The grid highlight's offset (Modifier.offset { }): the two animatables, rounded to px. */
public final class AnimatableOffset implements BlockTransform {
    public final Animatable x;
    public final Animatable y;

    public AnimatableOffset(int unused, Animatable x, Animatable y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public Object invoke(Object density) {
        return new PackedOffset(IntOffsets.pack(Math.round(x.floatValue()), Math.round(y.floatValue())));
    }
}
