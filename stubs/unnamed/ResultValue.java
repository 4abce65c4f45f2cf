package unnamed;

/** Stand-in for kotlinx.coroutines' ChannelResult: a received value, or a ClosedValue. */
public final class ResultValue {
    public final Object holder;

    public ResultValue(Object holder) {
        this.holder = holder;
    }
}
