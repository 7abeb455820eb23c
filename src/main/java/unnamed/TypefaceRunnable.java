package unnamed;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

/**
 * Tells a font request's callback its outcome, run on the executor the callback asked for: the
 * typeface retrieved, or the reason the request failed.
 */
public final class TypefaceRunnable implements Runnable {
    public final FontsContractCompat.FontRequestCallback callback;
    public final Typeface typeface;
    public final int reason;

    /** The kind is the caller's own tag for a retrieved typeface; it changes nothing here. */
    public TypefaceRunnable(FontsContractCompat.FontRequestCallback callback, int kind, Typeface typeface) {
        this.callback = callback;
        this.typeface = typeface;
        this.reason = 0;
    }

    public TypefaceRunnable(FontsContractCompat.FontRequestCallback callback, int reason) {
        this.callback = callback;
        this.typeface = null;
        this.reason = reason;
    }

    @Override
    public void run() {
        if (reason == 0) {
            callback.onTypefaceRetrieved(typeface);
        } else {
            callback.onTypefaceRequestFailed(reason);
        }
    }
}
