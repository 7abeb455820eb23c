/*
 * Thin wrappers around Android's BackEvent, reached through the shared INSTANCE. One method builds
 * an event from a touch position, progress and swipe edge, and the others read those same values
 * back unchanged.
 */
package unnamed;

import android.window.BackEvent;

public final class BackEventHelper {
    public static final BackEventHelper INSTANCE = new BackEventHelper();

    /**
     * Arguments go to the BackEvent constructor in this order: touch x, touch y, progress, swipe
     * edge.
     */
    public final BackEvent createBackEvent(float f, float f2, float f3, int i) {
        BackEvent backEvent;
        backEvent = new BackEvent(f, f2, f3, i);
        return backEvent;
    }

    public final float getProgress(BackEvent backEvent) {
        float progress;
        progress = backEvent.getProgress();
        return progress;
    }

    public final int getSwipeEdge(BackEvent backEvent) {
        int swipeEdge;
        swipeEdge = backEvent.getSwipeEdge();
        return swipeEdge;
    }

    public final float getTouchX(BackEvent backEvent) {
        float touchX;
        touchX = backEvent.getTouchX();
        return touchX;
    }

    public final float getTouchY(BackEvent backEvent) {
        float touchY;
        touchY = backEvent.getTouchY();
        return touchY;
    }
}
