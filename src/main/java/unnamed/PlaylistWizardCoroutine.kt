/*
 * Several suspend extensions on TvGuideChannelsFragment sequence delayed UI work, and half of them
 * first poll isAppReady through waitUntil before acting. openPlaylistWizard either navigates to
 * channels or launches the wizard activity, based on the stored playlist count. refreshLoop
 * repeats forever on a five-second cycle, so the caller's coroutine scope controls when it stops.
 */
package unnamed

import android.content.Intent
import androidx.core.view.children
import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.tv.settings.ui.playlists.wizard.PlaylistWizardActivity
import com.jkqyt.tivi.R
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

private suspend fun TvGuideChannelsFragment.markSelectionReady() {
    waitUntil { isAppReady() }
    delay(500.milliseconds)
    onProgramSelected(false, false, true)
}

private suspend fun TvGuideChannelsFragment.openPlaylistWizard() {
    // The wizard opens when forcePlaylistWizard is set or the playlist table is empty; for
    // example, a count of 3 without forcing navigates to channels.
    val hasPlaylist = !forcePlaylistWizard &&
        TvPlayerDatabase.getDatabase()
            .playlistDao().count() != 0
    if (hasPlaylist) {
        navigateToChannels()
    } else {
        // Fails fast when no navigator is registered
        screenNav!!

        val intent = Intent(requireContext(), PlaylistWizardActivity::class.java)
        intent.putExtra("ar.zalvilin.tv.settings.Args", PlaylistArgs(0L, "", false))
        startActivity(intent)
    }
}

private suspend fun TvGuideChannelsFragment.openResolvedScreen() {
    val activeScreen: String = resolveScreen(this, resolver.screenResolver, null, null)
    openScreen(requireActivityHost(), activeScreen)
}

private suspend fun TvGuideChannelsFragment.refreshAfterDelay() {
    waitUntil(pollIntervalMillis = 100L) { isAppReady() }
    this@refreshAfterDelay.controller?.clearRevealState()
    this@refreshAfterDelay.syncEventsViewport()
}

private suspend fun TvGuideChannelsFragment.focusAndShowPanel() {
    waitUntil(pollIntervalMillis = 100L) { isAppReady() }
    val view = findFocus(false)
    // Guide focus is only requested when nothing here holds focus, and the 350 ms pause comes
    // before edit mode is enabled.
    if (view == null || !view.hasFocus()) {
        val callback = this.callback
        if (callback is TvGuideFragment) {
            callback.requestGuideFocus()
        }
        delay(350L.milliseconds)
    }
    setEditMode(true, false)
}

private suspend fun TvGuideChannelsFragment.showLoadingTitle() {
    delay(500.milliseconds)
    binding.channelsSidebarTitle.text =
        this@showLoadingTitle.getString(R.string.str0441)
    startTvGuidePlaylistLoadAnimation(true)
}

private suspend fun TvGuideChannelsFragment.refreshChannelsOnce() {
    waitUntil { isAppReady() }
    refreshChannels(true)
}

/**
 * The Nothing return type means this only ends through cancellation or an exception.
 */
private suspend fun TvGuideChannelsFragment.refreshLoop(): Nothing {
    while (true) {
        delay(5000L.milliseconds)
        // Row rebinding is skipped while the list scrolls, but the timeline still refreshes on
        // every tick.
        if (!this.binding.sidebarList.isScrolling) {
            this@refreshLoop.refreshMeasuredWidths()
            this@refreshLoop.binding.sidebarList
                .children
                .forEach { child ->
                    (this@refreshLoop.binding.sidebarList.getChildViewHolder(child) as? ProgramRowHolder)
                        ?.rebindAdapter()
                }

            this@refreshLoop.selectedChannel?.let { selected ->
                if (this@refreshLoop.isCompactVerticalLayoutActive) {
                    this@refreshLoop.getOrInflateSecondaryPanel()
                } else {
                    this@refreshLoop.controller?.ensureOverlay()
                }?.let { item ->
                    this@refreshLoop.bindProgramItem(item, selected, false)
                }
            }
        }

        this@refreshLoop.refreshTimeline()
    }
}
