package unnamed;

/** Stand-in for Compose UI's AndroidComposeView: the actions to run once changes are applied, its root, density and layout direction. */
public final class OwnerView implements OwnerHolder {
    public final ObjectList pendingActions = new ObjectList();
    /** Its root node, density, layout direction and the observer of state reads during layout. */
    public final LayoutNode root = new LayoutNode("root");
    public Density density;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public final OwnerSnapshotObserver snapshotObserver = new OwnerSnapshotObserver();

    public Density getDensity() {
        return density;
    }

    public LayoutDirection getLayoutDirection_2() {
        return layoutDirection;
    }

    public LayoutNode getRoot() {
        return root;
    }

    public OwnerSnapshotObserver getSnapshotObserver() {
        return snapshotObserver;
    }
}
