/*
 * Holds the string id that keys a screen's daily values.
 */
package unnamed;

/** The key of a screen's daily values. */
public final class ScreenKey {
    public String id;
}
