package unnamed;

/** Stand-in for a Compose popup position provider: the packed offset of a popup of the given bounds. */
public interface Descriptor2 {
    long calculateOffset(long bounds, long offset, Interp interp, Density density);
}
