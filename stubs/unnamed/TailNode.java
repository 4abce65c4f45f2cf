package unnamed;

/** Stand-in for Compose UI's NodeChain tail: the innermost node of a chain. */
public final class TailNode extends Node {
}
