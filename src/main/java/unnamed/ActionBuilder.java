package unnamed;

import android.content.Context;

/**
 * Builds one guided-step row (ActionDescriptor) from the settings callers give it, with the
 * defaults the screens write out by hand for their rows (enabled, focusable, one-line text, no
 * check set). Written from its caller, ActivationFragment's "new device" row.
 */
public final class ActionBuilder {
    private final Context context;
    /** The row's id, stored as the descriptor's timestamp. */
    public long id = -1L;
    public CharSequence title;
    public int actionType;
    /** The check set of the row: 0 none; a checkable row joins set 1, with the device rows. */
    public int checkSetId;

    public ActionBuilder(Context context) {
        this.context = context;
    }

    public final void setTitle(int titleRes) {
        this.title = context.getString(titleRes);
    }

    public final void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public final void setCheckable(boolean checkable) {
        this.checkSetId = checkable ? 1 : 0;
    }

    public final ActionDescriptor build() {
        ActionDescriptor action = new ActionDescriptor();
        action.timestamp = id;
        action.label = title;
        action.title = null;
        action.subtitle = null;
        action.hint = null;
        action.icon = null;
        action.actionType = actionType;
        action.modifiers = 524289;
        action.dataType = 524289;
        action.priority = 1;
        action.inputType = 1;
        action.flags = 112;
        action.checkable = checkSetId;
        return action;
    }
}
