/*
 * Holds both bounds as given; nothing checks that start is at most endInclusive.
 */
package unnamed;

/** Kotlin's closed float range start..endInclusive. */
public final class FloatRange {
    public final float start;
    public final float endInclusive;

    public FloatRange(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }
}
