package unnamed;

/** Stand-in for the result type that ReadyData is one form of. */
public interface ReadyResult {
}
