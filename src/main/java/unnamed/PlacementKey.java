/*
 * A mutable holder for the key under which a layout's children are placed.
 */
package unnamed;

/** The key a layout's children are placed under. */
public final class PlacementKey {
    public Object key;
}
