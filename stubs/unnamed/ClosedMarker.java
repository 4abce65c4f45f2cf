package unnamed;

/** Stand-in for kotlinx.coroutines' CHANNEL_CLOSED: what a receive from a closed channel gets. */
public enum ClosedMarker {
    CLOSED
}
