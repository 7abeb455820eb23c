package unnamed

import android.view.KeyEvent

/**
 * A screen of the player that keys and channel-list events are handed to: the activity (keys,
 * long presses, a group list left empty or a group with no channels) and the player's channel
 * panels (playback stopped or switched, the channel list asked for, a group chosen, focus back to
 * the open panel). Each one overrides what it handles; the rest does nothing.
 */
interface KeyEventHandler {
    /** True when the key was used (a screen's own handleKeyEvent answers it). */
    fun handleKeyEvent(event: KeyEvent): Boolean

    fun onLongPress() {}

    fun onEmpty() {}

    fun onNoGroupChannels() {}

    fun onStopPlayback() {}

    fun onPlayerChanged() {}

    fun onChannelsRequested() {}

    fun onGroupSelected(group: ChannelGroupData) {}

    fun requestPanelFocus() {}
}
