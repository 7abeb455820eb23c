package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * The logos cache's refresh as the appearance settings ask for it (clear logos cache, a new logos
 * folder or priority, inexact matching turned on or off): a refresh still pending is cancelled and
 * DebouncedRefreshJob is launched in the app scope on the main thread, where Glide's memory cache
 * is cleared; with [delayed] it waits 300 ms first, so quick toggles run one refresh.
 */
object BigIntegerUtils {
    private var job: Job? = null

    @JvmStatic
    fun setLogosCacheInvalidated(delayed: Boolean) {
        job?.cancel()
        job = CoroutineLauncher.launch(AppContext.scope(), Dispatchers.Main, 0, DebouncedRefreshJob(delayed, null), 2)
    }
}
