/*
 * Enumerates two reasons, unsupported and silently blocked, with no data or behavior attached.
 */
package unnamed;

public enum BlockReason {
    UNSUPPORTED,
    SILENTLY_BLOCKED
}
