package unnamed;

/** Stand-in for the Compose runtime's rememberCoroutineScope result under this name: a supertype of RememberedCoroutineScope. */
public interface StableRefHolder {
}
