package unnamed;

/** Stands in for a library interface WidgetUpdater implements: picks one of three values by a key. */
public interface BranchSelector {
    Object selectThird(long key, Object first, Object second, Object third);

    Object selectBySign(long key, Object first, Object second, Object third);
}
