/*
 * Accessibility delegate that reports the checked state of the owner's current action on both
 * accessibility events and node info, so screen readers see it as a toggle.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

public final class CheckableAccessibilityDelegate extends View.AccessibilityDelegate {
    public final ListViewHolder owner;

    public CheckableAccessibilityDelegate(ListViewHolder owner) {
        this.owner = owner;
    }

    @Override // android.view.View.AccessibilityDelegate
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        // The action is read from the owner on every call, so a changed action is reflected
        // without re-registering the delegate.
        ActionDescriptor action = this.owner.action;
        boolean z = false;
        if (action != null) {
            z = action.isChecked();
        }
        // A null action is reported as unchecked.
        event.setChecked(z);
    }

    @Override // android.view.View.AccessibilityDelegate
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        ActionDescriptor action = this.owner.action;
        boolean z = false;
        // Checkable only when an action exists and its checkable field is non-zero; a null action
        // yields not checkable and unchecked.
        info.setCheckable(action != null && action.checkable != 0);
        ActionDescriptor action2 = this.owner.action;
        if (action2 != null) {
            z = action2.isChecked();
        }
        info.setChecked(z);
    }
}
