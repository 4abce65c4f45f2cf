package unnamed;

/** Stands in for androidx.navigation's NavViewModelStoreProvider, handed to each back stack entry. */
public interface StoreProvider {
}
