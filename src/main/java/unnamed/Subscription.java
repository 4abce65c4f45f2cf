package unnamed;

/** A registration a Cancellable handed out. */
public interface Subscription {
}
