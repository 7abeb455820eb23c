/*
 * Exposes three methods to JavaScript in a WebView that report a Turnstile error, expiry or
 * success. Each one hops onto the host activity's UI thread, running ClearRunnable for error and
 * expiry and WriteTask with the token for success. Each does nothing when the host has no
 * activity.
 */
package unnamed;

import android.app.Activity;
import android.webkit.JavascriptInterface;

public final class TurnstileJsBridge {
    public final TurnstileHost host;

    @JavascriptInterface
    public void onTurnstileError(String message) {
        Activity activity = host.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ClearRunnable(this, 0));
        }
    }

    public TurnstileJsBridge(TurnstileHost host) {
        this.host = host;
    }

    @JavascriptInterface
    public void onTurnstileExpired() {
        Activity activity = host.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ClearRunnable(this, 1));
        }
    }

    @JavascriptInterface
    public void onTurnstileSuccess(String token) {
        Activity activity = host.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new WriteTask(this, 9, token));
        }
    }
}
