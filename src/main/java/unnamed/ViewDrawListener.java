/*
 * Draw listener that, on each draw of the watched tree, posts a DrawRunnable holding itself to the
 * main handler.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewDrawListener implements ViewTreeObserver.OnDrawListener {
    public final WindowDrawWatcher host;
    public final View view;

    public ViewDrawListener(WindowDrawWatcher windowDrawWatcher, View view) {
        this.host = windowDrawWatcher;
        this.view = view;
    }

    @Override
    public final void onDraw() {
        DrawRunnable drawRunnable = new DrawRunnable(12, this, this, false);
        // Posting queues the work to run after the current draw callback returns, rather than
        // inside it.
        CatchupUtils.getMainHandler().post(drawRunnable);
    }
}
