/*
 * An immutable option for the file picker: single or multiple selection.
 */
package unnamed;

/** How the file picker opens: whether several files may be picked. */
public final class PickOptions {
    public final boolean multiple;

    public PickOptions(boolean multiple) {
        this.multiple = multiple;
    }
}
