package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A drawable that animates while its animating mark is set (TaskRunnable3 type 7 sets it and asks
 * for a redraw); what it draws is its subclass's.
 */
public abstract class DrawableHolder extends Drawable {
    public boolean animating;

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }
}
