/*
 * Its only constant is DEFAULT, so any non-null policy equals it.
 */
package unnamed;

/** The thread policy of a RetryConfig. */
public enum ThreadPolicy {
    DEFAULT
}
