package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

/**
 * The context menu of the guide and player screens: AppCompat's popup menu, which also keeps the
 * two listeners it is given in fields, for the dismiss and menu-click handlers that read them.
 */
public class ContextPopupMenu extends PopupMenu {
    /** The menu item click listener, null until one is set. */
    public OnMenuItemClickListener listener;
    /** The dismiss listener, null until one is set. */
    public OnDismissListener callback;

    public ContextPopupMenu(Context context, View anchor) {
        super(context, anchor);
    }

    @Override
    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
        super.setOnMenuItemClickListener(listener);
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        this.callback = listener;
        super.setOnDismissListener(listener);
    }
}
