package unnamed;

import java.util.Set;

/** Stand-in for Compose's anchored-draggable state of a sheet: the positions it can rest at. */
public final class SheetAnchors {
    public final Set positions;

    public SheetAnchors(Set positions) {
        this.positions = positions;
    }

    public SheetAnchors anchors() {
        return this;
    }

    public boolean hasAnchorFor(SheetPosition position) {
        return positions.contains(position);
    }
}
