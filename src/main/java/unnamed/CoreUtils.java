package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.CancellationException;

/**
 * Small helpers shared by the guide parser and the reflection helpers.
 */
public final class CoreUtils {
    private CoreUtils() {
    }

    /** The number after its prefix, e.g. 5 and "E" give "E5". */
    public static String formatNumber(int value, String prefix) {
        return prefix + value;
    }

    /** The value's text after the prefix. */
    public static String concat(Object value, String prefix) {
        return prefix + value;
    }

    /**
     * A coroutine that was cancelled while a request ran must stop, so the cancellation is
     * rethrown; any other error is left for the caller to swallow.
     */
    public static void checkCancellation(Throwable e) {
        if (e instanceof CancellationException) {
            throw (CancellationException) e;
        }
    }

    /** Whether a network is connected now, so a request is worth making. */
    public static boolean canUseNetwork() {
        ConnectivityManager manager = (ConnectivityManager) AppContextHolder.get()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }
}
