/*
 * Sets a NestedScrollView's frame content velocity and silently ignores any LinkageError, such as
 * the method being absent at runtime.
 */
package unnamed;

import androidx.core.widget.NestedScrollView;

public abstract class NestedScrollViewHelper {
    public static void setVelocitySafely(NestedScrollView scrollView, float velocity) {
        try {
            scrollView.setFrameContentVelocity(velocity);
        } catch (LinkageError e) {
            // Do nothing
        }
    }
}
