package unnamed;

/** Where a Watcher reports. */
public interface Target {
}
