/*
 * Ignores the measurable and the constraints and returns the two animated sizes, rounded and
 * clamped at 0. An animation that overshoots below zero therefore never gives a negative size:
 * 12.6 by -3.2 packs as 13 by 0.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

/** The grid highlight's size (Modifier.layout { }): the two animatables, rounded to px, as the packed size it lays its content out at. */
public final class AnimatableLayout implements Function3 {
    public final Animatable width;
    public final Animatable height;

    public AnimatableLayout(int unused, Animatable width, Animatable height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public Object invoke(Object scope, Object measurable, Object constraints) {
        return new PackedOffset(IntOffsets.pack(Math.max(0, Math.round(width.floatValue())), Math.max(0, Math.round(height.floatValue()))));
    }
}
