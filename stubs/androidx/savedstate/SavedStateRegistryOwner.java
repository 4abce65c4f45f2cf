package androidx.savedstate;

/** Stand-in for androidx.savedstate's SavedStateRegistryOwner, named by a CreationExtras key. */
public interface SavedStateRegistryOwner {
}
