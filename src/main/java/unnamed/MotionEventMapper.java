/*
 * Converts Android MotionEvents into PointerInputEvent objects holding one PointerInputEventData
 * per pointer. In convert, cancel and outside actions reset all state and yield null. Otherwise
 * resetOnDeviceChange and trackPointerId update a map from platform pointer ids to increasing long
 * ids, and createPointer builds each pointer's data. releasePointers then prunes those ids. The
 * maps, the mouseSource and classifiedSource flags and lastOrigin persist across calls, so events
 * must arrive in stream order. Touchpad pinch and two-finger swipe events are collapsed into one
 * pointer anchored at lastOrigin.
 */
package unnamed;

import android.os.Build;
import android.util.SparseBooleanArray;
import android.util.SparseLongArray;
import android.view.InputDevice;
import android.view.MotionEvent;

import java.util.ArrayList;

public final class MotionEventMapper {
    /**
     * Maps a platform pointer id to the long id handed out from nextId. An entry lasts until
     * releasePointers drops it or a device change clears the map.
     */
    public final SparseLongArray pointerIds;
    /**
     * Pointer ids whose long id survives UP and POINTER_UP: mouse-tool pointers added at down and
     * any pointer seen hovering.
     */
    public final SparseBooleanArray stylusPointers;
    /**
     * Reused buffer that is cleared and refilled on each convert call and then passed to the
     * returned event.
     */
    public final ArrayList pointers;
    /**
     * These start at -1 as an unset marker for resetOnDeviceChange.
     */
    public int lastToolType;
    public int lastSource;
    /**
     * Set on a DOWN that is a classified gesture or a buttonless mouse or touchpad press, and
     * cleared on UP, cancel and outside. It changes the tool type that createPointer reports for
     * fingers.
     */
    public boolean mouseSource;
    /**
     * True while events carry a pinch or two-finger swipe classification; any unclassified event
     * resets it to false.
     */
    public boolean classifiedSource;
    /**
     * Packed raw screen anchor for a classified gesture: the first pointer on DOWN, or the
     * midpoint of both pointers when a pinch's second pointer goes down.
     */
    public PackedPosition lastOrigin;
    /**
     * Only ever incremented, so long ids are not reused within one mapper, not even after the maps
     * are cleared.
     */
    public long nextId;

    public MotionEventMapper() {
        this.pointerIds = new SparseLongArray();
        this.stylusPointers = new SparseBooleanArray();
        this.pointers = new ArrayList();
        this.lastToolType = -1;
        this.lastSource = -1;
    }

    /**
     * On DOWN, POINTER_DOWN or HOVER_ENTER, gives the acting pointer a new long id only if it has
     * none. A pointer that hovered in therefore keeps its id when it touches down.
     */
    public final void trackPointerId(MotionEvent motionEvent) {
        switch (motionEvent.getActionMasked()) {
            case 0:
            case 5: {
                int actionIndex = motionEvent.getActionIndex();
                int pointerId = motionEvent.getPointerId(actionIndex);
                if (this.pointerIds.indexOfKey(pointerId) < 0) {
                    this.pointerIds.put(pointerId, this.nextId++);
                    // Mouse-tool pointers are recorded so that releasePointers keeps their id
                    // across UP.
                    if (motionEvent.getToolType(actionIndex) == MotionEvent.TOOL_TYPE_MOUSE) {
                        this.stylusPointers.put(pointerId, true);
                    }
                }
                return;
            }
            // HOVER_ENTER reads pointer 0 rather than the action index.
            case 9: {
                int pointerId = motionEvent.getPointerId(0);
                if (this.pointerIds.indexOfKey(pointerId) < 0) {
                    this.pointerIds.put(pointerId, this.nextId++);
                }
                return;
            }
            default: {
                return;
            }
        }
    }

    /**
     * Checks single-pointer events only. When the tool type or source differs from the last
     * recorded pair, both maps are cleared, so a finger after a mouse gets a fresh id; nextId is
     * not reset.
     */
    public final void resetOnDeviceChange(MotionEvent motionEvent) {
        if (motionEvent.getPointerCount() != 1) {
            return;
        }
        int toolType = motionEvent.getToolType(0);
        int source = motionEvent.getSource();
        if (toolType == this.lastToolType && source == this.lastSource) {
            return;
        }
        this.lastToolType = toolType;
        this.lastSource = source;
        this.stylusPointers.clear();
        this.pointerIds.clear();
    }

    public final PointerInputEvent convert(MotionEvent motionEvent, PositionCalculator positionCalculator) {
        boolean hover;
        int upIndex;
        int pointerCount;
        int action = motionEvent.getActionMasked();
        SparseBooleanArray stylusPointers = this.stylusPointers;
        // CANCEL (3) and OUTSIDE (4) drop all tracking state and produce no event.
        switch (action) {
            case 3:
            case 4: {
                this.pointerIds.clear();
                stylusPointers.clear();
                this.mouseSource = false;
                this.classifiedSource = false;
                this.lastOrigin = null;
                return null;
            }
        }
        // The reset must come before tracking, otherwise a new device's first pointer would get an
        // id and then have it cleared straight away.
        this.resetOnDeviceChange(motionEvent);
        this.trackPointerId(motionEvent);
        // HOVER_ENTER, HOVER_EXIT and HOVER_MOVE count as hover, and the hovering pointer is added
        // to stylusPointers so its id persists.
        switch (action) {
            case 9:
            case 10: {
                hover = true;
                break;
            }
            case 7: {
                hover = true;
                break;
            }
            default: {
                hover = false;
            }
        }
        boolean scroll = action == 8;
        if (hover) {
            stylusPointers.put(motionEvent.getPointerId(motionEvent.getActionIndex()), true);
        }
        // Index of the lifting pointer: 0 for UP, the action index for POINTER_UP and -1
        // otherwise. That pointer is reported as not down.
        switch (action) {
            case 1: {
                upIndex = 0;
                break;
            }
            case 6: {
                upIndex = motionEvent.getActionIndex();
                break;
            }
            default: {
                upIndex = -1;
            }
        }
        ArrayList pointers = this.pointers;
        pointers.clear();
        // On DOWN, a pinch or two-finger swipe classification (API 34 and up) or a mouse or
        // touchpad press with no buttons sets mouseSource until UP.
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            boolean classified = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                    && (motionEvent.getClassification() == MotionEvent.CLASSIFICATION_TWO_FINGER_SWIPE || motionEvent.getClassification() == MotionEvent.CLASSIFICATION_PINCH);
            boolean buttonlessMouse = motionEvent.getButtonState() == 0
                    && (motionEvent.isFromSource(InputDevice.SOURCE_MOUSE) || motionEvent.isFromSource(InputDevice.SOURCE_TOUCHPAD));
            if (classified || buttonlessMouse) {
                this.mouseSource = true;
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                && (motionEvent.getClassification() == MotionEvent.CLASSIFICATION_TWO_FINGER_SWIPE || motionEvent.getClassification() == MotionEvent.CLASSIFICATION_PINCH)) {
            // A single-pointer pinch yields no event. Its UP still clears the gesture state, and
            // ids are pruned before null is returned.
            if (motionEvent.getClassification() == MotionEvent.CLASSIFICATION_PINCH && motionEvent.getPointerCount() == 1) {
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
                    this.mouseSource = false;
                    this.classifiedSource = false;
                    this.lastOrigin = null;
                }
                this.releasePointers(motionEvent);
                return null;
            }
            this.classifiedSource = true;
            // The anchor is set only on DOWN or on the second pointer of a pinch, and later events
            // reuse it, so the single reported pointer keeps one raw position.
            if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                float originX = motionEvent.getRawX(0);
                float originY = motionEvent.getRawY(0);
                this.lastOrigin = new PackedPosition(
                        (long) Float.floatToRawIntBits(originX) << 32 | Float.floatToRawIntBits(originY) & 0xffffffffL);
            } else if (motionEvent.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN && motionEvent.getClassification() == MotionEvent.CLASSIFICATION_PINCH
                    && motionEvent.getPointerCount() == 2) {
                // Center between the two pointers
                float firstX = motionEvent.getRawX(0);
                float centerX = (motionEvent.getRawX(1) + firstX) / 2f;
                float firstY = motionEvent.getRawY(0);
                float centerY = (motionEvent.getRawY(1) + firstY) / 2f;
                this.lastOrigin = new PackedPosition(
                        (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL);
            }
            // Classified gestures report one pointer at index 0 that is never marked down. If
            // lastOrigin is null, createPointer falls back to the event's raw coordinates.
            pointers.add(this.createPointer(positionCalculator, motionEvent, this.lastOrigin, 0, false));
        } else {
            this.classifiedSource = false;
            pointerCount = motionEvent.getPointerCount();
            for (int index = 0; index < pointerCount; ++index) {
                // A pointer is down unless the event is a hover, it is the lifting pointer, or the
                // event is a scroll with no buttons pressed. Example: POINTER_UP with action index
                // 1 of 3 pointers gives true, false, true.
                pointers.add(this.createPointer(positionCalculator, motionEvent, null, index,
                        !hover && index != upIndex && (!scroll || motionEvent.getButtonState() != 0)));
            }
        }
        // UP ends the gesture state in both branches.
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
            this.mouseSource = false;
            this.classifiedSource = false;
            this.lastOrigin = null;
        }
        // Release runs after the pointers are built, so a lifting pointer still carries its id in
        // this event.
        this.releasePointers(motionEvent);
        motionEvent.getEventTime();
        return new PointerInputEvent(pointers, motionEvent);
    }

    /**
     * Builds one pointer's data at the given index: its long id, assigned here if missing, plus
     * pressure, local and raw positions, a mapped tool type, finite history, wheel delta, pinch
     * scale and swipe scroll.
     */
    public final PointerInputEventData createPointer(PositionCalculator positionCalculator, MotionEvent motionEvent, PackedPosition origin, int index, boolean down) {
        int pointerId = motionEvent.getPointerId(index);
        SparseLongArray pointerIds = this.pointerIds;
        int keyIndex = pointerIds.indexOfKey(pointerId);
        long id;
        if (keyIndex >= 0) {
            id = pointerIds.valueAt(keyIndex);
        } else {
            id = this.nextId;
            this.nextId = id + 1;
            pointerIds.put(pointerId, id);
        }
        float pressure = motionEvent.getPressure(index);
        float x = motionEvent.getX(index);
        float y = motionEvent.getY(index);
        long localPosition = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
        long rawPosition;
        long position;
        // Pointer 0 uses getRawX and getRawY. Other pointers need the indexed raw getters from API
        // 29 (Q); below that, the raw position is derived from the local one through
        // localToScreen.
        if (index == 0) {
            // A classified-gesture origin overrides the raw position, so position is computed back
            // from the anchor through screenToLocal.
            if (origin != null) {
                rawPosition = origin.packedValue;
            } else {
                float rawX = motionEvent.getRawX();
                float rawY = motionEvent.getRawY();
                rawPosition = (long) Float.floatToRawIntBits(rawX) << 32 | Float.floatToRawIntBits(rawY) & 0xffffffffL;
            }
            position = positionCalculator.screenToLocal(rawPosition);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (origin != null) {
                rawPosition = origin.packedValue;
            } else {
                float rawX = motionEvent.getRawX(index);
                float rawY = motionEvent.getRawY(index);
                rawPosition = (long) Float.floatToRawIntBits(rawX) << 32 | Float.floatToRawIntBits(rawY) & 0xffffffffL;
            }
            position = positionCalculator.screenToLocal(rawPosition);
        } else {
            rawPosition = positionCalculator.localToScreen(localPosition);
            position = localPosition;
        }
        int type;
        // Maps Android tool types: unknown 0 to 0, finger 1 to 1 or 2, stylus 2 to 3, mouse 3 to 2
        // and eraser 4 to 4, with any other value going to 0.
        switch (motionEvent.getToolType(index)) {
            case 0: {
                type = 0;
                break;
            }
            case 1: {
                // A finger from a mouse or touchpad source reports 2, the value used for mouse,
                // unless mouseSource is set and classifiedSource is not.
                type = (!motionEvent.isFromSource(InputDevice.SOURCE_MOUSE) && !motionEvent.isFromSource(InputDevice.SOURCE_TOUCHPAD))
                        || (this.mouseSource && !this.classifiedSource) ? 1 : 2;
                break;
            }
            case 2: {
                type = 3;
                break;
            }
            case 3: {
                type = 2;
                break;
            }
            case 4: {
                type = 4;
                break;
            }
            default: {
                type = 0;
            }
        }
        ArrayList history = new ArrayList(motionEvent.getHistorySize());
        int historySize = motionEvent.getHistorySize();
        for (int pos = 0; pos < historySize; ++pos) {
            float historicalX = motionEvent.getHistoricalX(index, pos);
            float historicalY = motionEvent.getHistoricalY(index, pos);
            // Only finite historical positions are kept
            if ((Float.floatToRawIntBits(historicalX) & 0x7fffffff) < 2139095040
                    && (Float.floatToRawIntBits(historicalY) & 0x7fffffff) < 2139095040) {
                long historicalPosition = (long) Float.floatToRawIntBits(historicalX) << 32
                        | Float.floatToRawIntBits(historicalY) & 0xffffffffL;
                long historicalTime = motionEvent.getHistoricalEventTime(pos);
                // The historical axis 52 value is used as the scale only when it is positive;
                // otherwise the scale is 1.
                float historicalScale = motionEvent.getHistoricalAxisValue(52, index, pos);
                float scale = historicalScale > 0.0f ? historicalScale : 1.0f;
                long historicalScroll = 0L;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && motionEvent.getClassification() == MotionEvent.CLASSIFICATION_TWO_FINGER_SWIPE) {
                    float scrollX = motionEvent.getHistoricalAxisValue(50, index, pos);
                    float scrollY = motionEvent.getHistoricalAxisValue(51, index, pos);
                    historicalScroll = (long) Float.floatToRawIntBits(scrollX) << 32
                            | Float.floatToRawIntBits(scrollY) & 0xffffffffL;
                }
                history.add(new HistoricalChange(historicalTime, historicalPosition, scale, historicalScroll, historicalPosition));
            }
        }
        long wheelDelta;
        // Scroll events pack the horizontal value with the negated vertical value. Adding 0f turns
        // -0.0 into +0.0, so a zero delta packs to the same bits either way. Example: VSCROLL 1
        // gives vertical -1.
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_SCROLL) {
            float horizontal = motionEvent.getAxisValue(MotionEvent.AXIS_HSCROLL);
            float vertical = -motionEvent.getAxisValue(MotionEvent.AXIS_VSCROLL) + 0f;
            wheelDelta = (long) Float.floatToRawIntBits(horizontal) << 32 | Float.floatToRawIntBits(vertical) & 0xffffffffL;
        } else {
            wheelDelta = 0L;
        }
        int sdk = Build.VERSION.SDK_INT;
        float scaleFactor = 1f;
        // The pinch scale defaults to 1 and is replaced only by a positive axis value.
        if (sdk >= Build.VERSION_CODES.Q && motionEvent.getClassification() == MotionEvent.CLASSIFICATION_PINCH) {
            float axisScale = motionEvent.getAxisValue(MotionEvent.AXIS_GESTURE_PINCH_SCALE_FACTOR, index);
            if (axisScale > 0.0f) {
                scaleFactor = axisScale;
            }
        }
        long gestureScroll = 0L;
        if (sdk >= Build.VERSION_CODES.Q && motionEvent.getClassification() == MotionEvent.CLASSIFICATION_TWO_FINGER_SWIPE) {
            float scrollX = motionEvent.getAxisValue(MotionEvent.AXIS_GESTURE_SCROLL_X_DISTANCE, index);
            float scrollY = motionEvent.getAxisValue(MotionEvent.AXIS_GESTURE_SCROLL_Y_DISTANCE, index);
            gestureScroll = (long) Float.floatToRawIntBits(scrollX) << 32 | Float.floatToRawIntBits(scrollY) & 0xffffffffL;
        }
        boolean tracked = this.stylusPointers.get(motionEvent.getPointerId(index), false);
        return new PointerInputEventData(id, motionEvent.getEventTime(), rawPosition, position, down, pressure, type, tracked, history,
                wheelDelta, scaleFactor, gestureScroll, localPosition);
    }

    /**
     * On UP or POINTER_UP, the lifting pointer's id is forgotten unless it is in stylusPointers,
     * so mouse and hovering pointers keep their id.
     */
    public final void releasePointers(MotionEvent motionEvent) {
        switch (motionEvent.getActionMasked()) {
            case 1:
            case 6: {
                int actionIndex = motionEvent.getActionIndex();
                int pointerId = motionEvent.getPointerId(actionIndex);
                if (!this.stylusPointers.get(pointerId, false)) {
                    this.pointerIds.delete(pointerId);
                    this.stylusPointers.delete(pointerId);
                }
            }
        }
        // Drop ids of pointers that are no longer part of the event
        if (this.pointerIds.size() > motionEvent.getPointerCount()) {
            // This runs only when more ids are stored than the event has pointers. It walks
            // backwards so that removeAt does not shift keys not yet visited, and each stored key
            // missing from the event's pointer ids is removed along with its stylus flag.
            for (int keyIndex = this.pointerIds.size() - 1; -1 < keyIndex; --keyIndex) {
                int key = this.pointerIds.keyAt(keyIndex);
                int pointerCount = motionEvent.getPointerCount();
                for (int index = 0; true; ++index) {
                    if (index < pointerCount) {
                        if (motionEvent.getPointerId(index) != key) {
                            continue;
                        }
                    } else {
                        this.pointerIds.removeAt(keyIndex);
                        this.stylusPointers.delete(key);
                    }
                    break;
                }
            }
        }
    }
}
