/*
 * Runs one of two actions on a profile's search field, picked by the action code given at
 * construction. Code 0 copies the field's current text into the search query, and any other code
 * simulates a touch on the field.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;

public final class SearchActionRunnable implements Runnable {
    public final int action;
    public final ProfileEntity entity;

    public SearchActionRunnable(ProfileEntity entity, int action) {
        this.action = action;
        this.entity = entity;
    }

    @Override
    public final void run() {
        int i = action;
        ProfileEntity target = entity;
        switch (i) {
            case 0:
                target.setSearchQueryInternal(target.searchField.getText().toString());
                return;
            default:
                // Simulates a tap (down, then up) at the bottom-right corner of the search field
                target.searchField.requestFocusFromTouch();
                // Codes 0 and 1 are MotionEvent.ACTION_DOWN and ACTION_UP, and focus is requested
                // first so the field already holds focus when the events arrive.
                target.searchField.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 0, target.searchField.getWidth(), target.searchField.getHeight(), 0));
                target.searchField.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 1, target.searchField.getWidth(), target.searchField.getHeight(), 0));
                return;
        }
    }
}
