package unnamed;

import java.util.ArrayList;

/** Stand-in for androidx.core's AccessibilityNodeInfoCompat: the actions a node offers. */
public final class AccessibilityNodeInfoCompat {
    public final ArrayList<AccessibilityActionCompat> actions = new ArrayList<>();

    public void addAction(AccessibilityActionCompat action) {
        actions.add(action);
    }
}
