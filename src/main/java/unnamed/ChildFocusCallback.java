package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.leanback.widget.BrowseFrameLayout;

/**
 * A screen frame's child-focus listener, as TypedWrapper2's kinds 8, 22 and 25 are for theirs:
 * focus coming down into the frame with nothing focused before goes to the screen's own grid,
 * and the frame then goes on with its own search. Kind 19 is the episodes screen (EpisodesFragment,
 * its season rows); no other kind is set.
 */
public final class ChildFocusCallback implements BrowseFrameLayout.OnChildFocusListener {
    public final int kind;
    public final Object target;

    public ChildFocusCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        EpisodesFragment fragment = (EpisodesFragment) this.target;
        if (fragment.getView() != null && direction == View.FOCUS_DOWN && previouslyFocusedRect == null) {
            fragment.getB().gridView.requestFocus();
        }
        return false;
    }

    @Override
    public void onRequestChildFocus(View child, View focused) {
    }
}
