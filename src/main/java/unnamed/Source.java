package unnamed;

/** What a Watcher watches. */
public interface Source {
}
