/*
 * Passes first, last and step unchanged to NumberProgression and adds nothing of its own.
 */
package unnamed;

/** Kotlin's IntRange: the progression from first to last. */
public final class IntRange extends NumberProgression {
    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }
}
