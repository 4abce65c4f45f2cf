package unnamed;

/** Stand-in for the Compose runtime's RememberObserver: told when its slot is kept or dropped. */
public interface RememberObserver {
    /**
     * Compose's RememberObserver also has onAbandoned; this one has no such method.
     */
    void onRemembered();

    void onForgotten();
}
