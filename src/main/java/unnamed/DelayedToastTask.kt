package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.tv.ui.MainActivity
import com.jkqyt.tivi.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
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
                        OpcodeDispatcher(1, null, 5)
                    val i = 2
                    // The progress dialog with the message; flags 2 make it not cancelable.
                    ReflectionTypes.enqueueNamedWork(activity, message, i)
                    // Asks every second while the condition holds; the initial delay and the
                    // timeout keep their defaults (mask 5).
                    suspendCoroutineUninterceptedOrReturn<Any?> { CoroutineHelpers.retry(0L, 1000L, 0L, t, it, 5) }
                    ReflectionTypes.ensureInitialized(activity)
                }
                // Cleared on every run of this branch, whether or not the toast was shown.
                AppSettings2.playerFlag = false
                return Unit
            }
            1 -> {
                if (!AppSettings.isAutoStartEnabled()) {
                    if (!AppSettings.isAutoStartOnWakeUpEnabled()) {
                        // The next reminder after now (PlaylistDataQuery 17): its popup needs the
                        // overlay permission.
                        val dao =
                            TvPlayerDatabase.getInstance().reminderDao()
                        val repo = dao.database
                        val res = QueryRunner.run(
                            PlaylistDataQuery(System.currentTimeMillis() / 1000, null, 17),
                            repo,
                            true,
                            false
                        )
                        // Navigation happens only when the query result is above zero. A zero or
                        // negative result returns without action.
                        if (((res as Number?)?.toLong() ?: 0L) > 0) {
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
                activity.awaitTvGuideFragment()
                activity.hidePlayer(false)
                val frag = activity.getPlayerController()
                if (frag != null) {
                    val s = AppSettings.rangeStartDelegate.get()
                    val l = AppSettings.rangeEndDelegate.get()
                    var item: ActionCallback? = null
                    // Both values must be set to build a media item
                    if (s != 0L) {
                        if (l != 0L) {
                            item = ActionCallback(s, l)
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
