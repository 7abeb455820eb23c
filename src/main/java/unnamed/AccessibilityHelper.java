/*
 * Exposes a static accessor returning the accessibility action that Exceptions supplies.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public abstract class AccessibilityHelper {
    public static AccessibilityNodeInfo.AccessibilityAction getAccessibilityAction() {
        return Exceptions.accessibilityAction();
    }
}
