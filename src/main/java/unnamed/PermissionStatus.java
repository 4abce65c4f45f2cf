/*
 * An immutable flag, set once, telling whether access was granted.
 */
package unnamed;

/** Whether a permission is granted. */
public final class PermissionStatus {
    public final boolean granted;

    public PermissionStatus(boolean granted) {
        this.granted = granted;
    }
}
