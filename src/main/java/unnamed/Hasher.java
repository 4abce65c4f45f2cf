/*
 * Holds only the int case that callers pass in; no key logic lives here.
 */
package unnamed;

/** The key of a list item (a lambda case; 9 is the only one). */
public final class Hasher {
    public final int kind;

    public Hasher(int kind) {
        this.kind = kind;
    }
}
