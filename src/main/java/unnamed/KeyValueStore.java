/*
 * Maps string keys to string values through one get and one put.
 */
package unnamed;

/** Where the managers keep their secrets (passwords, session cookies); GokeApp hands them SecureStore. */
public interface KeyValueStore {
    String get(String key);

    void put(String key, String value);
}
