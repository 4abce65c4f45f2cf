/*
 * Lets a holder end a registration it was handed earlier.
 */
package unnamed;

/** Hands out registrations and cancels them (a completion handler calls cancel). */
public interface Cancellable {
    void cancel(Object registration);
}
