/*
 * Keeps the latest insets and visibility for one window-insets type mask in snapshot state,
 * starting at Insets.NONE and visible. update pulls fresh values from an InsetsProvider when its
 * mask applies. The edge getters read the stored insets and ignore density and layout direction.
 * Equality and hash depend on typeMask alone, so two instances with the same mask but different
 * names are equal.
 */
package unnamed;

import android.graphics.Insets;

public final class NamedInsets implements WindowInsets {
    public final int typeMask;
    public final String name;
    public final SnapshotMutableState insetsState;
    public final SnapshotMutableState visibleState;

    public NamedInsets(int typeMask, String name) {
        super();
        this.typeMask = typeMask;
        this.name = name;
        this.insetsState = StateFactory.mutableStateOf(Insets.NONE);
        this.visibleState = StateFactory.mutableStateOf(Boolean.TRUE);
    }

    public final Insets getInsets() {
        return (Insets)this.insetsState.getValue();
    }

    @Override
    public final int getBottom(Density density) {
        return this.getInsets().bottom;
    }

    @Override
    public final int getLeft(Density density, LayoutDirection layoutDirection) {
        return this.getInsets().left;
    }

    @Override
    public final int getRight(Density density, LayoutDirection layoutDirection) {
        return this.getInsets().right;
    }

    @Override
    public final int getTop(Density density) {
        return this.getInsets().top;
    }

    @Override
    public final int hashCode() {
        return this.typeMask;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(other instanceof NamedInsets && this.typeMask == ((NamedInsets)other).typeMask) {
            return true;
        }

        return false;
    }

    public final void setVisible(boolean visible) {
        this.visibleState.setValue(visible);
    }

    @Override
    public final String toString() {
        return this.name + "(" + this.getInsets().left + ", " + this.getInsets().top + ", " + this.getInsets().right + ", " + this.getInsets().bottom + ")";
    }

    public final void update(InsetsProvider windowInsets, int typeMask) {
        // A mask of 0 refreshes every instance; otherwise only overlapping bits do, so an own mask
        // of 2 updates for 6 but not for 1. The lookup always uses this instance's own mask, not
        // the one passed in.
        if(typeMask == 0 || (typeMask & this.typeMask) != 0) {
            Insets insets = windowInsets.insets.getInsets(this.typeMask);
            this.insetsState.setValue(insets);
            this.setVisible(windowInsets.insets.isVisible(this.typeMask));
        }
    }
}
