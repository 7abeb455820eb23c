/*
 * Wraps a platform AccessibilityNodeInfo.AccessibilityAction together with the id it was built for
 * and an optional target class, and builds a fixed catalogue of such actions in the static block.
 * Only the scroll actions are kept in public constants. Actions from newer API levels come from
 * helper methods only when Build.VERSION.SDK_INT is high enough; otherwise the constructor builds
 * a fresh AccessibilityAction from the resource id. Equality and hashing look only at the wrapped
 * action, while toString names the action by the stored id and falls back to the action's label.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityActionCompat {
    public static final AccessibilityActionCompat ACTION_SCROLL_FORWARD;
    public static final AccessibilityActionCompat ACTION_SCROLL_BACKWARD;
    public static final AccessibilityActionCompat ACTION_SCROLL_TO_POSITION;
    public static final AccessibilityActionCompat ACTION_SCROLL_UP;
    public static final AccessibilityActionCompat ACTION_SCROLL_LEFT;
    public static final AccessibilityActionCompat ACTION_SCROLL_DOWN;
    public static final AccessibilityActionCompat ACTION_SCROLL_RIGHT;
    public static final AccessibilityActionCompat ACTION_SCROLL_IN_DIRECTION;
    /**
     * Never null after construction, because the constructor substitutes a fresh
     * AccessibilityAction for a null argument; typed Object, but getId2 and toString cast it to
     * AccessibilityAction.
     */
    public final Object action;
    /**
     * Null for most catalogue entries; in this class it is only stored, never read.
     */
    public final Class targetClass;
    /**
     * The id given to the constructor; toString names the action by this value, while getId2 asks
     * the wrapped action instead.
     */
    public final int id;

    static {
        // These ids are powers of two from 1 up to 2097152, the platform's bit-flag action ids;
        // each becomes a new AccessibilityAction with that id and no label.
        new AccessibilityActionCompat(1);
        new AccessibilityActionCompat(2);
        new AccessibilityActionCompat(4);
        new AccessibilityActionCompat(8);
        new AccessibilityActionCompat(16);
        new AccessibilityActionCompat(32);
        new AccessibilityActionCompat(64);
        new AccessibilityActionCompat(128);
        // Some entries also carry a target class, which is stored on the instance alongside the
        // action.
        new AccessibilityActionCompat(256, AbstractTaskHost.class);
        new AccessibilityActionCompat(512, AbstractTaskHost.class);
        new AccessibilityActionCompat(1024, AbstractPlayerControl.class);
        new AccessibilityActionCompat(2048, AbstractPlayerControl.class);
        // 4096 and 8192 are the two bit-flag entries kept as public constants, for forward and
        // backward scrolling.
        ACTION_SCROLL_FORWARD = new AccessibilityActionCompat(4096);
        ACTION_SCROLL_BACKWARD = new AccessibilityActionCompat(8192);
        new AccessibilityActionCompat(16384);
        new AccessibilityActionCompat(32768);
        new AccessibilityActionCompat(65536);
        new AccessibilityActionCompat(131072, GroupQueryBase.class);
        new AccessibilityActionCompat(262144);
        new AccessibilityActionCompat(524288);
        new AccessibilityActionCompat(1048576);
        new AccessibilityActionCompat(2097152, AbstractViewController.class);
        // From here the platform's predefined AccessibilityAction objects are passed directly,
        // each paired with its android.R.id value as the id.
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN, android.R.id.accessibilityActionShowOnScreen, null, null, null);
        ACTION_SCROLL_TO_POSITION = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION, android.R.id.accessibilityActionScrollToPosition, null, null, SortingFragmentBase.class);
        ACTION_SCROLL_UP = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP, android.R.id.accessibilityActionScrollUp, null, null, null);
        ACTION_SCROLL_LEFT = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT, android.R.id.accessibilityActionScrollLeft, null, null, null);
        ACTION_SCROLL_DOWN = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN, android.R.id.accessibilityActionScrollDown, null, null, null);
        ACTION_SCROLL_RIGHT = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT, android.R.id.accessibilityActionScrollRight, null, null, null);
        // Gated entries pass null on older systems, so the action is rebuilt from the id; for
        // example, below SDK 29 this yields a new action with id accessibilityActionPageUp and no
        // label.
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 29 ? Exceptions.pageUp() : null, android.R.id.accessibilityActionPageUp, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 29 ? Exceptions.pageDown() : null, android.R.id.accessibilityActionPageDown, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 29 ? Exceptions.pageLeft() : null, android.R.id.accessibilityActionPageLeft, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 29 ? Exceptions.pageRight() : null, android.R.id.accessibilityActionPageRight, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK, android.R.id.accessibilityActionContextClick, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 24 ? Exceptions.setProgress() : null, android.R.id.accessibilityActionSetProgress, null, null, GeneratedMessageBase.class);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 26 ? Exceptions.moveWindow() : null, android.R.id.accessibilityActionMoveWindow, null, null, AbstractDataSource.class);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 28 ? Exceptions.showTooltip() : null, android.R.id.accessibilityActionShowTooltip, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 28 ? Exceptions.hideTooltip() : null, android.R.id.accessibilityActionHideTooltip, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 30 ? Exceptions.pressAndHold() : null, android.R.id.accessibilityActionPressAndHold, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 30 ? Exceptions.imeEnter() : null, android.R.id.accessibilityActionImeEnter, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 32 ? Exceptions.dragStart() : null, android.R.id.accessibilityActionDragStart, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 32 ? Exceptions.dragDrop() : null, android.R.id.accessibilityActionDragDrop, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 32 ? Exceptions.dragCancel() : null, android.R.id.accessibilityActionDragCancel, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 33 ? Exceptions.showTextSuggestions() : null, android.R.id.accessibilityActionShowTextSuggestions, null, null, null);
        ACTION_SCROLL_IN_DIRECTION = new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 34 ? BitmapDecodeHelper.scrollInDirectionAction() : null, android.R.id.accessibilityActionScrollInDirection, null, null, null);
        int sdkInfoValue = SdkVersionInfo.value;
        // Needs both SDK 36 or later and BuildConstants.version() of at least 3600001; the id is
        // written as the literal 16908383 rather than as an android.R.id name.
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 36 && BuildConstants.version() >= 3600001 ? AccessibilityHelper.getAccessibilityAction() : null, 16908383, null, null, null);
    }

    /**
     * Wraps a new unlabeled action with the given id and no target class.
     */
    public AccessibilityActionCompat(final int n) {
        this((Object)null, n, null, null, null);
    }

    public AccessibilityActionCompat(final int n, final Class clazz) {
        this((Object)null, n, null, null, clazz);
    }

    /**
     * label is used only when o is null, to label the new AccessibilityAction; a supplied action
     * object is stored as given.
     */
    public AccessibilityActionCompat(final Object o, final int id, final String label, final ActionExtras actionExtras, final Class targetClass) {
        this.id = id;
        if (o == null) {
            this.action = new AccessibilityNodeInfo.AccessibilityAction(id, label);
        }
        else {
            this.action = o;
        }
        this.targetClass = targetClass;
    }

    /**
     * Two instances are equal when their wrapped actions are equal by that object's own equals,
     * whatever their id or targetClass.
     */
    public final boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof AccessibilityActionCompat)) {
            return false;
        }
        final Object action = ((AccessibilityActionCompat)o).action;
        final Object action2 = this.action;
        if (action2 == null) {
            if (action != null) {
                return false;
            }
        }
        else if (!action2.equals(action)) {
            return false;
        }
        return true;
    }

    /**
     * Reads the id from the wrapped action, so a non-AccessibilityAction object here would raise
     * ClassCastException.
     */
    public final int getId2() {
        return ((AccessibilityNodeInfo.AccessibilityAction)this.action).getId();
    }

    /**
     * Hashes only the wrapped action, matching equals so equal instances share a hash.
     */
    public final int hashCode() {
        final Object action = this.action;
        int hashCode;
        if (action != null) {
            hashCode = action.hashCode();
        }
        else {
            hashCode = 0;
        }
        return hashCode;
    }

    /**
     * Example: an entry built with id 4096 prints the name that ActionNames returns for 4096.
     */
    public final String toString() {
        final StringBuilder sb = new StringBuilder("AccessibilityActionCompat: ");
        String actionToString;
        final String s = actionToString = ActionNames.actionToString(this.id);
        // Only when the id has no known name is the wrapped action's label used, and only if that
        // label is non-null; otherwise "ACTION_UNKNOWN" is printed.
        if (s.equals("ACTION_UNKNOWN")) {
            actionToString = s;
            if (((AccessibilityNodeInfo.AccessibilityAction)this.action).getLabel() != null) {
                actionToString = ((AccessibilityNodeInfo.AccessibilityAction)this.action).getLabel().toString();
            }
        }
        return sb.append(actionToString).toString();
    }
}
