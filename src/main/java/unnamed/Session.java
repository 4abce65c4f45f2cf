/*
 * The popup calls close with its result to end the session.
 */
package unnamed;

/** A popup's open session. */
public interface Session {
    void close(Object result);
}
