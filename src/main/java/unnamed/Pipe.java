/*
 * Pairs an upstream producer with its collector; both references are fixed at construction.
 */
package unnamed;

/** A producer joined to a collector. */
public final class Pipe {
    public final Producer source;
    public final Collector collector;

    public Pipe(Producer source, Collector collector) {
        this.source = source;
        this.collector = collector;
    }
}
