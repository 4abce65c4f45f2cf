package unnamed;

import android.view.KeyEvent;

/** Stands in for Compose's Key constants (androidx.compose.ui.input.key.Key) the text key mapping reads. */
public final class KeyCodes {
    public static final long LEFT = CommonUtils.keyOf(KeyEvent.KEYCODE_DPAD_LEFT);
    public static final long RIGHT = CommonUtils.keyOf(KeyEvent.KEYCODE_DPAD_RIGHT);
    public static final long UP = CommonUtils.keyOf(KeyEvent.KEYCODE_DPAD_UP);
    public static final long DOWN = CommonUtils.keyOf(KeyEvent.KEYCODE_DPAD_DOWN);
    public static final long CENTER = CommonUtils.keyOf(KeyEvent.KEYCODE_DPAD_CENTER);
    public static final long PAGE_UP = CommonUtils.keyOf(KeyEvent.KEYCODE_PAGE_UP);
    public static final long PAGE_DOWN = CommonUtils.keyOf(KeyEvent.KEYCODE_PAGE_DOWN);
    public static final long MOVE_HOME = CommonUtils.keyOf(KeyEvent.KEYCODE_MOVE_HOME);
    public static final long MOVE_END = CommonUtils.keyOf(KeyEvent.KEYCODE_MOVE_END);
    public static final long INSERT = CommonUtils.keyOf(KeyEvent.KEYCODE_INSERT);
    public static final long ENTER = CommonUtils.keyOf(KeyEvent.KEYCODE_ENTER);
    public static final long BACKSPACE = CommonUtils.keyOf(KeyEvent.KEYCODE_DEL);
    public static final long DELETE = CommonUtils.keyOf(KeyEvent.KEYCODE_FORWARD_DEL);
    public static final long PASTE = CommonUtils.keyOf(KeyEvent.KEYCODE_PASTE);
    public static final long CUT = CommonUtils.keyOf(KeyEvent.KEYCODE_CUT);
    public static final long COPY = CommonUtils.keyOf(KeyEvent.KEYCODE_COPY);
    public static final long TAB = CommonUtils.keyOf(KeyEvent.KEYCODE_TAB);
    public static final long BACKSLASH = CommonUtils.keyOf(KeyEvent.KEYCODE_BACKSLASH);
    public static final long KEY_A = CommonUtils.keyOf(KeyEvent.KEYCODE_A);
    public static final long KEY_C = CommonUtils.keyOf(KeyEvent.KEYCODE_C);
    public static final long KEY_H = CommonUtils.keyOf(KeyEvent.KEYCODE_H);
    public static final long KEY_V = CommonUtils.keyOf(KeyEvent.KEYCODE_V);
    public static final long KEY_X = CommonUtils.keyOf(KeyEvent.KEYCODE_X);
    public static final long KEY_Y = CommonUtils.keyOf(KeyEvent.KEYCODE_Y);
    public static final long KEY_Z = CommonUtils.keyOf(KeyEvent.KEYCODE_Z);
    public static final long NUMPAD_ENTER = CommonUtils.keyOf(KeyEvent.KEYCODE_NUMPAD_ENTER);
    public static final long NUMPAD_LEFT = CommonUtils.keyOf(KeyEvent.KEYCODE_NUMPAD_4);
    public static final long NUMPAD_RIGHT = CommonUtils.keyOf(KeyEvent.KEYCODE_NUMPAD_6);
    public static final long NUMPAD_UP = CommonUtils.keyOf(KeyEvent.KEYCODE_NUMPAD_8);
    public static final long NUMPAD_DOWN = CommonUtils.keyOf(KeyEvent.KEYCODE_NUMPAD_2);
    public static final long NUMPAD_PAGE_UP = CommonUtils.keyOf(KeyEvent.KEYCODE_NUMPAD_9);
    public static final long NUMPAD_PAGE_DOWN = CommonUtils.keyOf(KeyEvent.KEYCODE_NUMPAD_3);
    public static final long NUMPAD_HOME = CommonUtils.keyOf(KeyEvent.KEYCODE_NUMPAD_7);
    public static final long NUMPAD_END = CommonUtils.keyOf(KeyEvent.KEYCODE_NUMPAD_1);
    public static final long NUMPAD_INSERT = CommonUtils.keyOf(KeyEvent.KEYCODE_NUMPAD_0);

    private KeyCodes() {
    }

    public static boolean matches(long key, long other) {
        return key == other;
    }
}
