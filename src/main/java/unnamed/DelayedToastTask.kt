package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.tv.ui.MainActivity
import com.jkqyt.tivi.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/**
 * Runs one of four coroutine tasks for [MainActivity], selected by [variant].
 */
class DelayedToastTask(private val activity: MainActivity, private val variant: Int) : ScopeBlock() {

    /** The form MainActivity launches; a launched block has no completion of its own yet. */
    constructor(activity: MainActivity, @Suppress("UNUSED_PARAMETER") completion: Any?, variant: Int) : this(activity, variant)

    override suspend fun run(
        scope: CoroutineScope
    ): Any? {
        // Any variant other than 0, 1 or 2, including negatives, runs the last branch.
        when (variant) {
            0 -> {
                // Waits one second before checking the flag.
                delay(1.seconds)
                if (AppContext.flag) {
                    val message: String
                    if (AppSettings2.playerFlag) {
                        message = activity.getString(R.string.str00d8)
                    } else {
                        message = activity.getString(R.string.str00d9)
                    }
                    val t =
                        ActionCallback(1, null, 5)
                    val i = 2
                    ReflectionTypes.showToast(activity, message, i)
                    // The two parameters after the interval keep their defaults
                    AndroidScopes.wait(1000L, block = t)
                    ReflectionTypes.ensureInitialized(activity)
                }
                // Cleared on every run of this branch, whether or not the toast was shown.
                AppSettings2.playerFlag = false
                return Unit
            }
            1 -> {
                if (!AppSettings.isLoggingEnabled()) {
                    if (!AppSettings.isVerbose()) {
                        val dao =
                            TvPlayerDatabase.getInstance().dao()
                        val repo = dao.repository
                        val res = QueryRunner.run(
                            QueryBlock(2, null, 27),
                            repo,
                            true,
                            false
                        )
                        // Navigation happens only when the query result is above zero. A zero or
                        // negative result returns without action.
                        if ((res as Number).toInt() > 0) {
                            GeneralUtils.navigateToOverlayPermissionOrFallback(
                                activity,
                                false
                            )
                        }
                        return Unit
                    }
                }
                // Reached when the app starts by itself (at boot or on wake-up). Navigation then
                // happens without running the query.
                GeneralUtils.navigateToOverlayPermissionOrFallback(activity, false)
                return Unit
            }
            2 -> {
                activity.restoreLastPlayback(true)
                return Unit
            }
            else -> {
                // Suspends until the activity is ready, so hiding the player and loading media
                // happen after that.
                activity.awaitReady()
                activity.hidePlayer(false)
                val frag = activity.getPlayerHostFragment()
                if (frag != null) {
                    val s = AppPreferences.getTimeoutMillis()
                    val l = AppPreferences.getOffset()
                    var item: MediaItem? = null
                    // Both values must be set to build a media item
                    if (s != 0L) {
                        if (l != 0L) {
                            item = MediaItem(s, l)
                        }
                    }
                    // Called even when item is null, which is the case when either stored value is
                    // zero.
                    frag.loadMedia(true, item, false)
                }
                return Unit
            }
        }
        return Unit
    }
}
