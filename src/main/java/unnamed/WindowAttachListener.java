/*
 * When the view is attached, notifies the state holder first and then refreshes the list holder
 * found from the parent of the activity's root view and the host's key. Detaching does nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class WindowAttachListener implements View.OnAttachStateChangeListener {
    public final ViewStateHolder holder;
    public final ViewHost host;

    public WindowAttachListener(ViewHost host, ViewStateHolder holder) {
        this.host = host;
        this.holder = holder;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        ViewStateHolder holder = this.holder;
        ActivityHost activityHost = holder.activityHost;
        holder.onAttached();
        // The parent is cast to ViewGroup, so a parent of any other kind throws
        // ClassCastException.
        ListHolder.of((ViewGroup) activityHost.rootView.getParent(), this.host.key).refresh();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
