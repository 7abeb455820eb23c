package unnamed

import android.util.Log

/**
 * The app's error log. Callers that only need the logger to exist touch [logger] (or INSTANCE);
 * [error] writes a caught exception that the caller goes on past.
 */
object Logger4 {
    @JvmField
    val logger: Logger4 = this

    @JvmStatic
    fun error(e: Throwable) {
        Log.e("TvPlayer", e.message, e)
    }
}
