/*
 * Handles a popup's dismissal by branching on kind. Kind 0 notifies a DialogHost. Any other kind
 * treats the target as a ContextPopupMenu. When that menu has a ClickCallback, it clears the
 * fragment's pending view and puts the fragment's activity back into fullscreen.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.PopupWindow;

public final class DismissHandler implements PopupWindow.OnDismissListener {

    public final int kind;
    public final Object target;

    /**
     * Creates a new instance.
     * @param kind 0 for a {@link DialogHost} target, any other value for a {@link ContextPopupMenu} target.
     * @param target The target instance.
     */
    public DismissHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss() {
        switch (kind) {
            case 0: {
                ((DialogHost) target).onDismissed();
                break;
            }
            default: {
                // These casts throw ClassCastException if the target or the menu's callback does
                // not match the kind given to the constructor.
                ContextPopupMenu popupMenu = (ContextPopupMenu) target;
                ClickCallback clickCallback = (ClickCallback) popupMenu.callback;
                if (clickCallback != null) {
                    VideoPlayerFragment fragment = clickCallback.fragment;
                    Activity activity = null;
                    fragment.pendingView = null;

                    Context context = fragment.getViewContext();
                    // Fullscreen is restored only when the fragment's view context is an Activity;
                    // any other context leaves the window mode as it is.
                    if (Utils.isActivity(context)) {
                        activity = (Activity) context;
                    }
                    if (activity != null) {
                        ViewUtilsKt.setFullscreen(activity, true);
                    }
                }
                break;
            }
        }
    }
}
