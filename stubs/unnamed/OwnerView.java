package unnamed;

/** Stand-in for the part of Compose UI's AndroidComposeView that keeps the actions to run once changes are applied. */
public final class OwnerView {
    public final ObjectList pendingActions = new ObjectList();
}
