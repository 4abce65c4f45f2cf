/*
 * Holds three untyped values fixed at construction; callers cast each field back to its type.
 */
package unnamed;

/** Kotlin's Triple with its three values as public fields. */
public final class Triple {
    public final Object first;
    public final Object second;
    public final Object third;

    public Triple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
