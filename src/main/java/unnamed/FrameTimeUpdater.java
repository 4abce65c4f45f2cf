/*
 * Runs as a frame callback for an AnimationOwner in one of two modes fixed at construction. Mode 0
 * only stores the frame time in lastTime. Any other mode measures the time since the previous
 * frame, divides it by durationScale, advances every active animation by that amount and then
 * advances the current one. After the active list it notifies the owner's callback and compacts
 * the list. For the current animation it passes the speed to update and then calls stop.
 */
package unnamed;

import kotlin.Unit;
import kotlin.math.MathKt;

public final class FrameTimeUpdater implements BlockTransform {
    public final int mode;
    public final AnimationOwner animation;

    public FrameTimeUpdater(AnimationOwner animation, int mode) {
        this.mode = mode;
        this.animation = animation;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        kotlin.Unit unit = Unit.INSTANCE;
        AnimationOwner animation = this.animation;
        // The argument must be a boxed Long frame time, otherwise the cast throws.
        long frameTime = (Long) obj;
        switch (mode) {
            case 0:
                animation.lastTime = frameTime;
                break;
            default:
                long elapsed = frameTime - animation.lastTime;
                animation.lastTime = frameTime;
                // Elapsed time is divided by durationScale and rounded. For example, 16,000,000
                // with scale 2.0 gives 8,000,000, and with scale 0.5 gives 32,000,000.
                long scaled = MathKt.roundToLong((double) elapsed / animation.durationScale);
                ObjectList active = animation.active;
                if (active.isNotEmpty()) {
                    Object[] items = (Object[]) active.elements;
                    int count = active.size;
                    int removed = 0;
                    for (int index = 0; index < count; index++) {
                        Animation item = (Animation) items[index];
                        AnimationOwner.advance(item, scaled);
                        // Each item is flagged finished after it is advanced; the compaction below
                        // drops flagged items.
                        item.finished = true;
                    }
                    FrameListener callback = animation.callback;
                    if (callback != null) {
                        callback.notifyChanged();
                    }
                    // Size and backing array are read again after the callback instead of reusing
                    // count.
                    int newCount = active.size;
                    items = (Object[]) active.elements;
                    IntRange until = MathUtils.until(0, newCount);
                    int from = until.first;
                    int to = until.last;
                    // Compact the list, dropping finished animations.
                    if (from <= to) {
                        while (true) {
                            // Survivors shift left by the number removed so far. For example, [a,
                            // b(finished), c] becomes [a, c] with removed 1.
                            items[from - removed] = items[from];
                            if (((Animation) items[from]).finished) {
                                removed++;
                            }
                            if (from == to) {
                                break;
                            }
                            from++;
                        }
                    }
                    // The freed tail slots are cleared to null and size shrinks by removed, so the
                    // list holds only survivors.
                    ArrayUtils.fillRange(newCount - removed, newCount, null, items);
                    active.size -= removed;
                }
                Animation current = animation.current;
                if (current != null) {
                    // The current animation is reset to initialValue before each advance, so it is
                    // always advanced from that starting value.
                    current.value = animation.initialValue;
                    AnimationOwner.advance(current, scaled);
                    animation.update(current.speed);
                    // current is cleared only when speed is exactly 1.0f, but stop is called
                    // either way.
                    if (current.speed == 1.0f) {
                        animation.current = null;
                    }
                    animation.stop();
                    break;
                }
                break;
        }
        return unit;
    }
}
