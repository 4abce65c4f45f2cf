/*
 * Exposes kotlinx.coroutines' shared flow implementation as a concrete class, so a caller can
 * build one directly from a replay count, an extra buffer size and an overflow policy.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowImpl;

/** kotlinx.coroutines' SharedFlowImpl (MutableSharedFlow) under this name: replay, buffer capacity, overflow. */
public final class SharedFlowState extends SharedFlowImpl {
    public SharedFlowState(int replay, int bufferCapacity, BufferOverflow onBufferOverflow) {
        super(replay, bufferCapacity, onBufferOverflow);
    }
}
