package unnamed;

import android.view.View;

import ar.zalvilin.core.ui.view.CustomConstraintLayout;

/**
 * The views of an overlay screen (SelectedStateCoroutine case 17): its root, the panel that is
 * shown with a scale and takes the focus, and the content that fades in and out beside it. No
 * file of the tree inflates it; the reading is the case's own calls.
 */
public final class OverlayPanelBinding {
    public final CustomConstraintLayout root;
    public final View panel;
    public final View content;

    public OverlayPanelBinding(CustomConstraintLayout root, View panel, View content) {
        this.root = root;
        this.panel = panel;
        this.content = content;
    }
}
