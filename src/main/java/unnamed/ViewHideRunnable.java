/*
 * Hides the target view when asked to, then notifies the optional callback.
 */
package unnamed;

import android.view.View;

public final class ViewHideRunnable implements Runnable {
        public final ObjectProvider callback;
        public final boolean makeInvisible;
        public final View target;

        public ViewHideRunnable(boolean makeInvisible, View view, ObjectProvider callback) {
            this.makeInvisible = makeInvisible;
            this.target = view;
            this.callback = callback;
        }

        @Override
        public final void run() {
            // A detached view is left as it is; alpha goes back to 1 so the view is fully opaque
            // when it is shown again.
            if (makeInvisible && target.isAttachedToWindow()) {
                target.setVisibility(View.INVISIBLE);
                target.setAlpha(1.0f);
            }
            ObjectProvider objectProvider = callback;
            // The callback runs whether or not the view was hidden.
            if (objectProvider != null) {
                objectProvider.getData();
            }
        }
    }
