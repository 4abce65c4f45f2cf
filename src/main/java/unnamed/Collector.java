/*
 * Pairs a kind number with the Consumer stage that collected values go to; both are fixed at
 * construction.
 */
package unnamed;

/** Collects values into a stage. */
public final class Collector {
    public final int kind;
    public final Consumer stage;

    public Collector(int kind, Consumer stage) {
        this.kind = kind;
        this.stage = stage;
    }
}
