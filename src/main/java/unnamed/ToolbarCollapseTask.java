package unnamed;

import androidx.appcompat.widget.Toolbar;

/**
 * Collapses the toolbar's expanded action view (mode 0) or runs another toolbar action.
 */
public final class ToolbarCollapseTask implements Runnable {
    public final int mode;
    public final Toolbar toolbar;

    public ToolbarCollapseTask(Toolbar toolbar, int mode) {
        this.mode = mode;
        this.toolbar = toolbar;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Toolbar toolbar = this.toolbar;
        switch (mode) {
            case 0:
                // The toolbar's own collapse: its expanded item, if there is one, collapses.
                toolbar.collapseActionView();
                return;
            default:
                toolbar.showOverflowMenu();
                return;
        }
    }
}
