/*
 * register takes a Listener in, and unregister drops it again.
 */
package unnamed;

/** Keeps a Toggle's listeners. */
public interface ListenerRegistry {
    void register(Listener listener);

    void unregister(Listener listener);
}
