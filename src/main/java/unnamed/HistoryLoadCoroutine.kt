package unnamed

import androidx.core.view.isVisible
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

// Leaves the screen after two minutes if it is still the visible, topmost fragment.
internal suspend fun HistoryProgramsFragment.loadHistory() {
    delay(120000.milliseconds)
    if (isPlaybackActive(false) && currentFragment == this) {
        hostActivity?.fragmentTransactionHost?.let { navigateBack(it) }
    }
}

internal suspend fun HistoryProgramsFragment.loadHistoryItems() {
    awaitCondition { true }
    val programs = viewModel.cacheByUrl.value ?: return

    // The extra capacity leaves room for the date headers added alongside the programs.
    val items = ArrayList<ListItem2>(programs.size + 20)

    val showEpisodes = AppSettings.showHistoryEpisodes
    val showCatchup = AppSettings.showCatchup
    val includeRadioItems = AppSettings.historyMode == 1

    val pauseProgramId = AppSettings.pauseProgramId
    val playingItemId = AppSettings.playingItemId
    val playingTileRef = AppSettings.playingTileRef
    // If either id is zero there is no playback reference, and the check below falls back to
    // isFlagged().
    val playbackProgramId =
        if (playingItemId != 0L && playingTileRef != 0L) TileRef(
            playingItemId,
            playingTileRef
        ) else null
    val playbackChannelId = playbackProgramId?.channelId

    var lastDate = 0L
    val zoneId = ZoneId.systemDefault()
    for (program in programs) {
        // Taken again for each program, in epoch seconds, the same unit as startTime.
        val now = System.currentTimeMillis() / 1000
        val hasAired = now >= program.startTime
        if (hasAired && !showEpisodes && !ProgramUtils.isSameDay(
                program.channelId, program.startTime, program.endTime, false
            )
        ) continue

        if (!hasAired && !showCatchup) continue

        // Unless enabled, the program that is currently playing is left out of the history.
        if (!includeRadioItems) {
            val isCurrent = if (program.id == pauseProgramId) {
                if (playbackChannelId == null) program.isFlagged() else program.channelId == playbackChannelId
            } else false
            if (isCurrent) continue
        }

        // watchedAt is in milliseconds; dividing by 1000 gives seconds, the unit lastDate uses.
        val programDate = program.watchedAt / 1000

        // One day is 86400 seconds. Since lastDate starts at 0, the first program always gets a
        // header.
        if (programDate - lastDate >= 86400L) {
            val listDate = LocalDateTime.ofInstant(Instant.ofEpochSecond(programDate), zoneId)
                .toLocalDate()
            items.add(DayItem(listDate))
            // This stores the start of the header's day, not the program's time. With a header at
            // midnight, a program watched 23h later gets none; one watched 25h later gets a new
            // header.
            lastDate = listDate.atStartOfDay(zoneId).toEpochSecond()
        }

        items.add(HistoryProgramItem(program))
    }

    ((b.grid.adapter as? ActionListAdapter) ?: run {
        val adapter = ActionListAdapter(this@loadHistoryItems)

        with(b.grid) {
            this.adapter = adapter
            setHasFixedSize(true)
            (layoutManager)?.isItemPrefetchEnabled = true
            windowAlignment = 0

            setOnItemSelectableListener { position -> adapter.isItemSelectable(position) }
            // A selection change shows the selected programme (ResumeDispatcher 5: the header and
            // the info panel), as the other lists hand their selection to their dispatcher.
            BaseBrowseFragment.setupGrid(this@loadHistoryItems, this, ResumeDispatcher(5, this@loadHistoryItems), null, 2)
        }

        // The last item is selected only when the adapter is first created; later reloads keep the
        // current selection.
        if (items.isNotEmpty()) { b.grid.selectedPosition = items.size - 1 }
        adapter
    }).submitListUnique(items)

    b.progress.isVisible = items.isNotEmpty()
    b.emptyView.isVisible = items.isEmpty()
    if (items.isEmpty()) { b.subtitle.isVisible = false }
}

// The two-minute close as the search screen's (SearchResultsRefresher): the screen the main
// activity shows now, the activity that runs the screens' transactions (the main screen; none
// elsewhere), and closing the screens back to what plays (reading to check).
private val HistoryProgramsFragment.currentFragment: androidx.fragment.app.Fragment?
    get() = (activity as? ar.zalvilin.tv.ui.MainActivity)?.getCurrentFragment()

private val HostActivity.fragmentTransactionHost: ar.zalvilin.tv.ui.MainActivity?
    get() = this as? ar.zalvilin.tv.ui.MainActivity

private fun navigateBack(host: ar.zalvilin.tv.ui.MainActivity) = host.clearFragments(false)
