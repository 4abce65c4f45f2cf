/*
 * Three kinds of change: an addition, a modification or a removal.
 */
package unnamed;

public enum ChangeType {
    ADD,
    MODIFY,
    REMOVE;

    private ChangeType() { }
}
