/*
 * Wraps a Runnable as an event-loop delayed task that runs it once the given delay has passed;
 * toString appends the block to the base description.
 */
package unnamed;

import kotlinx.coroutines.EventLoopImplBase;

public final class RunnableTask extends EventLoopImplBase.DelayedTask {

    public final Runnable block;

    public RunnableTask(long delayMillis, Runnable block) {
        super(delayMillis);
        this.block = block;
    }

    @Override
    public final void run() {
        this.block.run();
    }

    @Override
    public final String toString() {
        return new StringBuilder(super.toString()).append(this.block).toString();
    }
}
