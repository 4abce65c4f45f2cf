package unnamed;

/** Stand-in for kotlinx.coroutines' ChannelResult.Closed: the channel was closed, with this cause. */
public final class ClosedValue {
    public final Throwable cause;

    public ClosedValue(Throwable cause) {
        this.cause = cause;
    }
}
