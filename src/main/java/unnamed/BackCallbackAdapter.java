/*
 * Adapts Android's predictive-back callback into four function objects: start and progress events
 * are wrapped in BackEventCompat and passed to ResultFunction callbacks, while completion and
 * cancellation only trigger ObjectProvider callbacks. The platform calls started first, then
 * progressed any number of times, then either invoked or cancelled.
 */
package unnamed;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import androidx.activity.BackEventCompat;

public final class BackCallbackAdapter implements OnBackAnimationCallback {

    public final ObjectProvider cancelledCallback;

    public final ObjectProvider invokedCallback;

    public final ResultFunction progressCallback;

    public final ResultFunction startedCallback;

    public BackCallbackAdapter(
            final ResultFunction startedCallback,
            final ResultFunction progressCallback,
            final ObjectProvider invokedCallback,
            final ObjectProvider cancelledCallback) {
        this.startedCallback = startedCallback;
        this.progressCallback = progressCallback;
        this.invokedCallback = invokedCallback;
        this.cancelledCallback = cancelledCallback;
    }

    @Override
    public final void onBackCancelled() {
        // The value returned by getData is discarded; the call is made only for its effect.
        this.cancelledCallback.getData();
    }

    @Override
    public final void onBackInvoked() {
        this.invokedCallback.getData();
    }

    @Override
    public final void onBackProgressed(final BackEvent backEvent) {
        this.progressCallback.invoke(new BackEventCompat(backEvent));
    }

    @Override
    public final void onBackStarted(final BackEvent backEvent) {
        this.startedCallback.invoke(new BackEventCompat(backEvent));
    }
}
