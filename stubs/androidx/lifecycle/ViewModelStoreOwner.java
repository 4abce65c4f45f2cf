package androidx.lifecycle;

/** Stand-in for androidx.lifecycle's ViewModelStoreOwner, named by a CreationExtras key. */
public interface ViewModelStoreOwner {
}
