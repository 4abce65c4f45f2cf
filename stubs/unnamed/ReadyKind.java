package unnamed;

/** Stand-in for the kind a ReadyData carries; no kind is named by the code. */
public enum ReadyKind {
}
