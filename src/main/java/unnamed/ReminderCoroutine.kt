package unnamed

import android.content.Intent
import ar.zalvilin.tv.ui.MainActivity
import unnamed.MainNavigationKt.selectedPage
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

internal suspend fun ReminderCoroutine(activity: MainActivity) {
        // Reminder and page state are read only after playlists finish loading.
        PlaylistRepository.awaitPlaylistCount()
        val reminder = Channel2.reminderId
        if (reminder != null) {
            activity.startActivity(
                Intent("ar.zalvilin.tv.action.REMINDER")
                    .setPackage(activity.packageName)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                            or Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    .putExtra("ar.zalvilin.core.ReminderId", reminder.toLong())
            )
        }
        val page = selectedPage
        // 0 means no page is selected; the others are the page codes themselves (settings pages
        // set them, e.g. 3 after the captions settings)
        val selectedPager = if (page == 0) -1 else page

        // Pager 1 always shows the menu and pagers 2 and 3 always skip it. Any other value decides
        // from the settings.
        val skipMenu = when (selectedPager) {
            1 -> false
            2 -> true
            3 -> true
            else -> {
                AppSettings.isAutoStartLastChannelEnabled() && AppSettings.getLastChannelId() != 0L
                        || AppSettings.getIntSetting30() == 2 || AppSettings.getIntSetting30() == 3
            }
        }

        if (!skipMenu) {
            if (activity.isPlayerActive(true)) {
                activity.transitionFromPlayer(forceStop = false, keepEnterTransition = false, clearStack = true)
                activity.attachPlayerFragment()
                // Multi-view is the player host's mode; the attached player's host leaves it.
                activity.getPlayerHostFragment()?.setMultiViewMode(false, sendCommand = false)
            }
        } else {
            // Page 3 refreshes without resuming the player. The activity is brought to the top
            // only when no reminder is pending.
            var resumePlayer = selectedPage != 3
            if (resumePlayer && Channel2.reminderId == null) {
                activity.startActivity(Intent(activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            }
            if (Channel2.reminderId != null) {
                // Waits one second only while a reminder is pending, after the reminder activity
                // was started above.
                delay(1.seconds)
            }
            activity.restoreLastPlayback(resumePlayer)
        }

        val player = activity.getTvGuideFragment()
        // Only a guide with its view, not hidden behind the full-screen player (needsUpdate), resets
        // its mode: the groups side stays on groups, else the channels list opens.
        if (player != null && player.view != null && !player.needsUpdate) {
            player.mode = if (player.mode.isGroups()) {
                if (AppSettings.getGroupsPreviewEnabled() && PlaylistRepository.hasPlaylists() == true) {
                    SortingViewMode.GROUPS_PREVIEW_ON
                } else {
                    SortingViewMode.GROUPS_PREVIEW_OFF
                }
            } else {
                TvGuideFragment.createState(false)
            }
            player.needsUpdate = true
            (player.getPlayerFragment() as? PlayerHostFragment)?.let { PlayerHostFragment.setHostFocus(it, player.mode.isChannels(), 2) }
            player.applyUiModeWhenLaidOut()
        }

        // Cleared so the next run neither relaunches the reminder nor reuses the page selection.
        Channel2.reminderId = null
        selectedPage = 0
        activity.updateFocusState()
    }

/** The form MainActivity launches: the check above as a block of the activity's scope. */
internal fun ReminderCoroutine(activity: MainActivity, @Suppress("UNUSED_PARAMETER") completion: Any?): ScopeBlock =
    object : ScopeBlock() {
        override suspend fun run(scope: kotlinx.coroutines.CoroutineScope): Any? {
            ReminderCoroutine(activity)
            return Unit
        }
    }
