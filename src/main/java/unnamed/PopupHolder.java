/*
 * A mutable holder for a popup's current session, or null.
 */
package unnamed;

/** Holds a popup's session. */
public final class PopupHolder {
    public Session session;
}
