package unnamed;

import android.view.View;

/**
 * What follows the fade-out of one view of the search screen. Kind 1 (ListSelectionAction, when a
 * new program group is chosen): the view, faded out while the group's channels were replaced,
 * fades back in.
 */
public final class ViewCallback implements ObjectProvider {
    public final int kind;
    public final View view;

    public ViewCallback(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object getData() {
        ViewUtilsKt.fadeIn(15, this.view, false);
        return UnitValue.INSTANCE;
    }
}
