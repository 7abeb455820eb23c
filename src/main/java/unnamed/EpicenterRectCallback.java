/*
 * Supplies a transition's epicenter rectangle in one of three ways chosen by type: the stored Rect
 * as is, the stored Rect unless it is empty, or a zero-width point placed down a view by a
 * percentage. The class expected of target depends on type, and a mismatch fails with
 * ClassCastException when the epicenter is requested.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

public final class EpicenterRectCallback extends Transition.EpicenterCallback {
    /**
     * Chooses the onGetEpicenter branch, where 0 and 1 expect a Rect target and any other value
     * expects a pair.
     */
    public final int type;

    public final Object target;

    @Override // android.transition.Transition.EpicenterCallback
    public final Rect onGetEpicenter(Transition transition) {
        int i = this.type;
        Object x = this.target;
        switch (i) {
            case 0:
                return (Rect) x;
            case 1: {
                Rect rect = (Rect) x;
                // An empty rect yields null, so the transition gets no epicenter rather than a
                // degenerate one.
                return rect.isEmpty() ? null : rect;
            }
            // The first element of the pair is a ViewPercentOffset and the second is a Rect that
            // is overwritten in place on each call.
            default: {
                PlaylistDatabase playlistDatabase = (PlaylistDatabase) x;
                ViewPercentOffset offset = (ViewPercentOffset) playlistDatabase.first;
                // Vertical epicenter at the given percentage of the view's height
                int y = (int) (offset.percent * offset.view.getHeight() / 100.0F);
                Rect rect = (Rect) playlistDatabase.second;
                // Example: percent 25 on a 400-pixel-high view gives y = 100, so the rect becomes
                // (0,100,0,100).
                rect.set(0, y, 0, y);
                return rect;
            }
        }
    }

    public EpicenterRectCallback(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }
}
