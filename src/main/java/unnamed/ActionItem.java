/*
 * Holds one immutable action entry (a label, an icon id, a visibility flag and a click callback)
 * and gives it value-based equality, hashing and a readable string form.
 */
package unnamed;

public final class ActionItem {
    public final String label;
    public final int iconId;
    public final boolean visible;
    public final ObjectProvider onClickListener;

    public ActionItem(String label,
                      int iconId,
                      boolean visible,
                      ObjectProvider onClickListener) {
        this.label = label;
        this.iconId = iconId;
        this.visible = visible;
        this.onClickListener = onClickListener;
    }

    @Override
    public final boolean equals(Object other) {
        // If both references are the same object, this returns true. Otherwise all four fields
        // must match, and the label and listener are compared through NativeBridge.areEqual.
        if (this != other) {
            if (!(other instanceof ActionItem)) return false;
            else {
                ActionItem action = (ActionItem) other;
                if (!NativeBridge.areEqual(label, action.label)) return false;
                else if (iconId != action.iconId) return false;
                else if (visible != action.visible) return false;
                else return NativeBridge.areEqual(onClickListener, action.onClickListener);
            }
        } else return true;
    }

    @Override
    public final int hashCode() {
        // The boolean contributes 1231 or 1237, the same constants Boolean.hashCode uses. The
        // label and the listener are dereferenced here, so both must be non-null.
        return ((label.hashCode() * 31 + iconId) * 31 + (visible ? 1231 : 1237)) * 31 + onClickListener.hashCode();
    }

    @Override
    public final String toString() {
        return "Action(label=" + label + ", iconId=" + iconId + ", isVisible=" + visible + ", onClickListener=" + onClickListener + ')';
    }
}
