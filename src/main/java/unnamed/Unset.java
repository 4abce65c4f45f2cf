/*
 * A one-constant enum, so every unset field shares the value EMPTY.
 */
package unnamed;

/** The value of a form field the user has not set. */
public enum Unset {
    EMPTY
}
