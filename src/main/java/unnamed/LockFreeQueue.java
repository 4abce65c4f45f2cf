/*
 * Lock-free task queue built on kotlinx LockFreeTaskQueueCore segments. A volatile cursor field
 * points at the current segment and is read and swapped through Unsafe at a field offset found
 * once at class load. addTask, close and takeFirst all work on the current segment. When that
 * segment reports it cannot serve the call, they move the cursor to segment.next() by
 * compare-and-swap and retry. size looks only at the current segment.
 */
package unnamed;

import sun.misc.Unsafe;

import kotlinx.coroutines.internal.LockFreeTaskQueueCore;

public class LockFreeQueue {
    public static final long cursorOffset;
    /**
     * Starts with a segment created with capacity 8.
     */
    private volatile Object _cur$volatile = new LockFreeTaskQueueCore(8, false);

    static {
        try {
            // The offset is looked up by field name, so renaming _cur$volatile makes class
            // initialization fail; any lookup error is rethrown unchecked.
            cursorOffset = UnsafeHolder.UNSAFE.objectFieldOffset(LockFreeQueue.class.getDeclaredField("_cur$volatile"));
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final boolean addTask(Runnable runnable) {
        while (true) {
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            long offset = cursorOffset;
            LockFreeTaskQueueCore segment = (LockFreeTaskQueueCore) unsafe.getObjectVolatile(this, offset);
            // Status 0 returns true and status 2 returns false without adding the task. Status 1
            // advances the cursor to the next segment, and any other status loops back to re-read
            // the cursor.
            int status = segment.addLast(runnable);
            if (status == 0) {
                return true;
            }
            if (status != 1) {
                if (status != 2) {
                    continue;
                }
                return false;
            }
            LockFreeTaskQueueCore newSegment = segment.next();
            // move on to the new segment unless another thread already did
            while (!UnsafeHolder.UNSAFE.compareAndSwapObject(this, cursorOffset, segment, newSegment)
                    && UnsafeHolder.UNSAFE.getObjectVolatile(this, offset) == segment) {}
        }
    }

    public final void close() {
        while (true) {
            long offset = cursorOffset;
            LockFreeTaskQueueCore segment = (LockFreeTaskQueueCore) UnsafeHolder.UNSAFE.getObjectVolatile(this, offset);
            // A true result ends the call; false means the segment was replaced, so the cursor
            // advances and the close is retried on the next segment.
            if (segment.close()) {
                return;
            }
            LockFreeTaskQueueCore newSegment = segment.next();
            while (!UnsafeHolder.UNSAFE.compareAndSwapObject(this, cursorOffset, segment, newSegment)
                    && UnsafeHolder.UNSAFE.getObjectVolatile(this, offset) == segment) {}
        }
    }

    public final int size() {
        LockFreeTaskQueueCore segment = (LockFreeTaskQueueCore) UnsafeHolder.UNSAFE.getObjectVolatile(this, cursorOffset);
        // Counts only the current segment's tasks.
        return segment.getSize();
    }

    public final Object takeFirst() {
        while (true) {
            long offset = cursorOffset;
            LockFreeTaskQueueCore segment = (LockFreeTaskQueueCore) UnsafeHolder.UNSAFE.getObjectVolatile(this, offset);
            Object actual = segment.removeFirstOrNull();
            // REMOVE_FROZEN makes the loop advance to the next segment; any other result, null
            // included, goes straight back to the caller.
            if (actual != LockFreeTaskQueueCore.REMOVE_FROZEN) {
                return actual;
            }
            LockFreeTaskQueueCore newSegment = segment.next();
            while (!UnsafeHolder.UNSAFE.compareAndSwapObject(this, cursorOffset, segment, newSegment)
                    && UnsafeHolder.UNSAFE.getObjectVolatile(this, offset) == segment) {}
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
