/*
 * An enum with a single constant, so every switch over it has only the DEFAULT case.
 */
package unnamed;

/** Where the add field inserts a picked token: at the cursor. */
public enum InsertTarget {
    DEFAULT
}
