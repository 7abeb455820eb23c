package unnamed;

import android.view.View;

/**
 * Posted by a side panel (SlidingFragment, kind 0) once its view is laid out and again when the
 * "uiTransparency" setting changes: the panel's content takes the background alpha that the
 * setting asks for, as the other translucent surfaces do (ViewAppearance's applyDefaultAlpha).
 */
public final class ScrollRunnable implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object target;

    public ScrollRunnable(Object owner, int kind, Object target) {
        this.owner = owner;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        SlidingFragment fragment = (SlidingFragment) this.target;
        ActivityHost content = fragment.getContentFragment();
        View view = content != null ? content.getView() : null;
        // The panel may have been closed before the post ran.
        if (view != null) {
            ViewAppearanceKt.applyDefaultAlpha(view);
        }
    }
}
