package unnamed;

import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;

/**
 * Throws of the list, buffer and message code, and the platform accessibility actions that only
 * newer SDKs have (callers check the SDK level before asking).
 */
public final class Exceptions {
    private Exceptions() {
    }

    /** An index or size outside the buffer or list. */
    public static void report(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwIndex(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void fail(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    /** A write to a message part that was made immutable when the message was built. */
    public static void throwImmutable() {
        throw new UnsupportedOperationException();
    }

    public static AccessibilityAction pageUp() {
        return AccessibilityAction.ACTION_PAGE_UP;
    }

    public static AccessibilityAction pageDown() {
        return AccessibilityAction.ACTION_PAGE_DOWN;
    }

    public static AccessibilityAction pageLeft() {
        return AccessibilityAction.ACTION_PAGE_LEFT;
    }

    public static AccessibilityAction pageRight() {
        return AccessibilityAction.ACTION_PAGE_RIGHT;
    }

    public static AccessibilityAction setProgress() {
        return AccessibilityAction.ACTION_SET_PROGRESS;
    }

    public static AccessibilityAction moveWindow() {
        return AccessibilityAction.ACTION_MOVE_WINDOW;
    }

    public static AccessibilityAction showTooltip() {
        return AccessibilityAction.ACTION_SHOW_TOOLTIP;
    }

    public static AccessibilityAction hideTooltip() {
        return AccessibilityAction.ACTION_HIDE_TOOLTIP;
    }

    public static AccessibilityAction pressAndHold() {
        return AccessibilityAction.ACTION_PRESS_AND_HOLD;
    }

    public static AccessibilityAction imeEnter() {
        return AccessibilityAction.ACTION_IME_ENTER;
    }

    public static AccessibilityAction dragStart() {
        return AccessibilityAction.ACTION_DRAG_START;
    }

    public static AccessibilityAction dragDrop() {
        return AccessibilityAction.ACTION_DRAG_DROP;
    }

    public static AccessibilityAction dragCancel() {
        return AccessibilityAction.ACTION_DRAG_CANCEL;
    }

    public static AccessibilityAction showTextSuggestions() {
        return AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS;
    }

    /**
     * The action with id 16908383 that SDK 36 adds; this SDK has no constant for it, so it is
     * built from the id (callers ask only on SDK 36 and later).
     */
    public static AccessibilityAction accessibilityAction() {
        return new AccessibilityAction(16908383, null);
    }
}
