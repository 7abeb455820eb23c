package unnamed

import android.content.Context
import android.content.Intent
import ar.zalvilin.tv.ui.MainActivity

/**
 * Hands a channel to the main screen's player from outside it (the reminder popup's Watch,
 * FetchBlock case 2): the channel, with the group it plays in, becomes the last played one, which
 * the main screen plays when it comes up on page 2 (ReminderCoroutine: no menu, then
 * MainActivity.restoreLastPlayback). Reading to check: no file sets [isActive] or reads
 * [closeRequested], so Watch always brings the main screen up.
 */
object PlaybackLauncher {
    /** Whether a main screen's player is running, which would take the channel itself. */
    @JvmField
    var isActive = false

    /** Asks a running player to take the handed channel once the popup has closed. */
    @JvmField
    var closeRequested = false

    /** The page the main screen opens on next (MainNavigationKt.selectedPage; 2 plays the last channel). */
    var pendingMode: Int
        get() = MainNavigationKt.selectedPage
        set(value) {
            MainNavigationKt.selectedPage = value
        }

    /** Keeps [channelId] and [group] as the settings' last channel, as the player host keeps a chosen one. */
    fun launch(channelId: Long, group: ChannelGroupData?) {
        AppSettings.lastChannelId = channelId
        if (group != null) {
            AppSettings.longOption2 = group.type.code
            AppSettings.setLastGroupPlaylistId(group.playlistId)
            AppSettings.lastGroupId = group.groupId
        }
    }
}

/** Brings the main screen up over [context]; [clearTop] closes the screens stacked over it first. */
fun openPlayer(context: Context, clearTop: Boolean) {
    val intent = Intent(context, MainActivity::class.java)
    if (clearTop) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
    context.startActivity(intent)
}
