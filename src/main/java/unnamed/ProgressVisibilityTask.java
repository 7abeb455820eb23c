/*
 * Runnable that shows or hides a DelayedProgressBar when it runs, with the choice fixed at
 * construction.
 */
package unnamed;

import android.view.View;

import ar.zalvilin.core.ui.view.DelayedProgressBar;

public final class ProgressVisibilityTask implements Runnable {
    public final int mode;
    public final DelayedProgressBar progressBar;

    public ProgressVisibilityTask(DelayedProgressBar progressBar, int mode) {
        this.mode = mode;
        this.progressBar = progressBar;
    }

    @Override
    public final void run() {
        // Mode 0 makes the bar VISIBLE; any other mode makes it INVISIBLE, so it keeps its layout
        // space.
        switch (this.mode) {
            case 0:
                progressBar.setVisibility(View.VISIBLE);
                return;
            default:
                progressBar.setVisibility(View.INVISIBLE);
                return;
        }
    }
}
