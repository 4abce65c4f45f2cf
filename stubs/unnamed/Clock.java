package unnamed;

/** Stand-in for the source of the current pointer position (packed floats; NaN, NaN when unknown). */
public interface Clock {
    long packedPosition();
}
