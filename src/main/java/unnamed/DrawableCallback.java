/*
 * Listener that answers each confirmation by calling getData() on the stored provider, drops the
 * value it returns, and always returns true.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableCallback implements DrawableListener {
    public final ObjectProvider callback;

    public DrawableCallback(ObjectProvider callback) {
        this.callback = callback;
    }

    @Override // unnamed.DrawableListener
    public final boolean onConfirm() {
        this.callback.getData();
        return true;
    }

    @Override // unnamed.DrawableListener
    public final void onDrawableLoaded(Object result) {
        // The cast throws ClassCastException for a non-Drawable result; the loaded drawable is
        // otherwise unused.
        Drawable drawable = (Drawable) result;
    }
}
