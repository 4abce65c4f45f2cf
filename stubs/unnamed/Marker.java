package unnamed;

/** Stand-in for kotlinx.collections.immutable's EndOfChain: no element, at either end of a persistent ordered set. */
public final class Marker {
    public static final Marker NULL = new Marker();

    private Marker() {
    }
}
