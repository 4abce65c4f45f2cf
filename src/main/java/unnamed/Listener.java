package unnamed;

/** A listener a Toggle registers while it is on. */
public interface Listener {
}
