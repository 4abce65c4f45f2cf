/*
 * Holds immutable retry settings: a count, a delay and a thread policy. All three are fixed at
 * construction.
 */
package unnamed;

/** Retry settings: a count, a delay and the thread policy (DefaultConfig.DEFAULT is 15, 0, DEFAULT). */
public final class RetryConfig {
    public final int count;
    public final int delay;
    public final ThreadPolicy policy;

    public RetryConfig(int count, int delay, ThreadPolicy policy) {
        this.count = count;
        this.delay = delay;
        this.policy = policy;
    }
}
