package unnamed;

/** The scope a Pipe is built in. */
public interface CollectScope {
}
