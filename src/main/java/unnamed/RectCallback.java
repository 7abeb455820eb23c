/*
 * Callback receiving an integer type code together with a Rect of bounds.
 */
package unnamed;

import android.graphics.Rect;

public interface RectCallback {
    void onBoundsChanged(int type, Rect bounds);
}
