/*
 * Runs the guide's actions on the selected channel row: opening the detail panel, showing the
 * context menu, playing or toggling a channel flag, and handling downloads. Each action starts
 * from fragment.selectedItem, and most also use the programme that fetchPrograms looks up for
 * fragment.selectedChannel. An action returns without effect when something it needs is missing.
 * DetailTransitionCoroutine runs one of them, chosen by index, as a suspend lambda: invoke makes a
 * fresh copy through create and calls invokeSuspend, whose first step sets label to 1 and hands
 * the chosen call to Delays.callSuspending.
 */
package unnamed

import android.view.View
import androidx.core.os.bundleOf
import ar.zalvilin.core.domain.NativeCore
import ar.zalvilin.tv.ui.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The detail panel opens even when no programme is found: title then falls back to empty, and
 * start and stop fall back to 0.
 */
suspend fun showDetailScreen(fragment: TvGuideChannelsFragment) {
    val channel = fragment.selectedItem ?: return
    val contentItem = fetchPrograms(fragment, channel)
    val channelId = channel.id
    val channelName = channel.displayName
    val title = contentItem?.title ?: ""
    val start = contentItem?.startSeconds ?: 0L
    val stop = contentItem?.stopSeconds ?: 0L
    val act = fragment.activity
    // Only a MainActivity host can show the sliding panel; under any other activity, or none,
    // nothing is shown.
    if (act is MainActivity) {
        val detailFragment = LazyHolder()
        detailFragment.setArguments(
            bundleOf(
                Pair(
                    "args",
                    ParcelableRange(start, stop, channelId, channelName, title)
                )
            )
        )
        act.showSlidingPanel(detailFragment)
    }
}

/**
 * Shows the menu only when a channel, its programme, settings, a ProgramsAdapter2 and the selected
 * programme's bound view are all present.
 */
suspend fun showContextMenuForSelected(fragment: TvGuideChannelsFragment) {
    val channel = fragment.selectedItem ?: return
    val contentItem = fetchPrograms(fragment, channel) ?: return
    val settings = fragment.settings ?: return
    val adapter = settings.binding.programList.adapter
    val programsAdapter = adapter as? ProgramsAdapter2 ?: return
    val programs = programsAdapter.programs
    val presenter = programsAdapter.presenter
    // This is an identity match (===), so an equal but distinct copy of presenter.selectedChannel
    // gives -1 and no menu.
    val position = programs.indexOfFirst { it === presenter.selectedChannel }
    val itemView = if (position != -1) {
        // findViewHolderForAdapterPosition returns null for a row that is not currently bound,
        // which ends the function at the next check.
        val vh = programsAdapter.recyclerView?.findViewHolderForAdapterPosition(position)
        vh?.itemView
    } else null
    itemView ?: return
    // An item view at the left edge is anchored through its parent instead
    val anchor = if (itemView.x > 0) itemView else itemView.parent as View

    // The my-programmes value uses a safe cast, so a non-map becomes null; the reminders and
    // recordings casts throw on a non-map.
    fragment.showContextMenu(
        anchor,
        fragment.getViewModel().reminders.currentValue as Map<*, *>?,
        fragment.getViewModel().myProgramsFlow.value as? Map<*, *>,
        fragment.getViewModel().recordings.currentValue as Map<*, *>?,
        channel,
        contentItem,
        true
    )
}

/**
 * Outside the manage modes it plays only when fetchPrograms finds a programme; with
 * FeatureFlags.enabled false, both paths only dismiss the fragment.
 */
suspend fun launchOrDismiss(fragment: TvGuideChannelsFragment) {
    val channel = fragment.selectedItem ?: return
    // In the editing modes a click writes the opposite of the flag the row's dot shows
    // (favourite, shown, blocked: DelayedToggle 1 to 3) instead of playing, behind the same
    // check as playing.
    val toggle = when (fragment.mode) {
        ScreenMode.MANAGE_FAVORITES -> DelayedToggle(channel, channel.isFavorite, null, 1)
        ScreenMode.MANAGE_VISIBILITY -> DelayedToggle(channel, channel.isVisible, null, 2)
        ScreenMode.MANAGE_BLOCKED -> DelayedToggle(channel, channel.isBlocked, null, 3)
        else -> null
    }
    if (toggle != null) {
        if (!FeatureFlags.enabled) {
            MainNavigationKt.dismissFragment(fragment)
        } else {
            // The toggle runs as its own coroutine in the fragment's FeatureFlags scope, and this
            // function returns without waiting for it.
            CoroutineLauncher.launch(FeatureFlags.scopeFor(fragment), null, 0, toggle, 3)
        }
        return
    }
    val contentItem = fetchPrograms(fragment, channel) ?: return
    // A null flow value throws at this cast, before any dismiss or play.
    val logosMap = fragment.getViewModel().myProgramsFlow.value as Map<Long, String?>

    if (!FeatureFlags.enabled) {
        MainNavigationKt.dismissFragment(fragment)
    } else {
        // The launched coroutine outlives this call; launchOrDismiss returns as soon as it is
        // started.
        FeatureFlags.scopeFor(fragment).launch {
            delay(10L)
            // Kept before play2 runs, which is handed it as channelForPlayer.
            val program = fragment.selectedChannel
            delay(10L)

            // Validation runs only when high-load mode is on; otherwise the check passes. If
            // validation fails or NativeCore.isPremium() is false, the coroutine ends without
            // playing or dismissing.
            val isValid = if (HashUtils.shouldActivateHighLoad) {
                HashUtils.isValid()
            } else {
                true
            }

            if (isValid && NativeCore.isPremium()) {
                val shouldActivateNetwork = HashUtils.shouldActivateNetwork
                val shouldActivateHighLoad = HashUtils.shouldActivateHighLoad

                // The extra wait applies only when both flags are set, giving about 10 + 10 + 70 =
                // 90 ms before play2 instead of 20 ms.
                if (shouldActivateNetwork && shouldActivateHighLoad) {
                    delay(70L)
                }

                SystemUtils.play2(
                    fragment.requireContext(),
                    channel,
                    logosMap,
                    channelForPlayer = program
                )

                // When the fragment is paused for background mode, it stays open after playback
                // starts.
                if (!fragment.isPausedForBackgroundMode) {
                    MainNavigationKt.dismissFragment(fragment)
                }
            }
        }
    }
}

/**
 * Unlike the download action, this runs without a programme too, and contentItem is then null.
 * isSelected is true only when a programme is selected and HashUtils.isLiveNow accepts it.
 */
suspend fun handleSelectedState(fragment: TvGuideChannelsFragment) {
    val channel = fragment.selectedItem ?: return
    val contentItem = fetchPrograms(fragment, channel)
    val selected = fragment.selectedChannel
    val isSelected = selected?.let { HashUtils.isLiveNow(it) } ?: false

    fragment.handleDownload(
        fragment.getViewModel().recordings.currentValue as Map<*, *>?,
        channel,
        contentItem,
        isSelected
    )
}

/**
 * This is the same call as handleSelectedState, but it runs only with a found programme and always
 * passes false.
 */
suspend fun handleDownloadForSelected(fragment: TvGuideChannelsFragment) {
    val channel = fragment.selectedItem ?: return
    val contentItem = fetchPrograms(fragment, channel) ?: return

    fragment.handleDownload(
        fragment.getViewModel().recordings.currentValue as Map<*, *>?,
        channel,
        contentItem,
        false
    )
}

/**
 * The programme selected in the guide (TvGuideChannelsFragment.selectedChannel) on [channel]'s
 * guide, as a ContentItem with its texts; null when none is selected or the guide has none there.
 */
suspend fun fetchPrograms(fragment: TvGuideChannelsFragment, channel: ChannelForTvGuide): ContentItem? {
    val program = fragment.selectedChannel ?: return null
    // The lookup is keyed by the channel's tvgChannelId and timeOffset; from the selected
    // programme it uses only startSeconds.
    return ProgramRepository.getProgramsForRange(channel.tvgChannelId, channel.timeOffset, program.startSeconds)
}

suspend fun fetchProgramsForChannel(fragment: TvGuideChannelsFragment, channel: ChannelForTvGuide?): ContentItem? {
    // A null channel returns null without reading the selection.
    return if (channel != null) fetchPrograms(fragment, channel) else null
}

/**
 * The functions above as their launchers start them, with their own continuation: [index] 0 to 4
 * the guide's actions on the selected row in the order of this file (detail screen, context menu,
 * play or dismiss, selected state, download; ScreenFactory 21 opens the detail screen), 5 the
 * programme of [channel] (SequentialStepsCoroutine's first step).
 */
@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class DetailTransitionCoroutine private constructor(
    private val fragment: TvGuideChannelsFragment,
    private val channel: ChannelForTvGuide?,
    completion: Continuation<Any?>?,
    private val index: Int,
) : SuspendLambdaBase(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * Resume state: 0 before the first step, and 1 once the chosen call has been handed to
     * Delays.callSuspending.
     */
    private var label = 0

    /**
     * Used for indexes 0 to 4, which never read channel.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(fragment: TvGuideChannelsFragment, completion: Continuation<*>?, index: Int) :
        this(fragment, null, completion as Continuation<Any?>?, index)

    /**
     * Fixes index at 5, the lookup of channel's programme.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(channel: ChannelForTvGuide?, fragment: TvGuideChannelsFragment, completion: Continuation<*>?) :
        this(fragment, channel, completion as Continuation<Any?>?, 5)

    override fun invokeSuspend(result: Any?): Any? {
        // Any later call only rethrows a failure carried in result and otherwise returns result as
        // the final value.
        if (label != 0) {
            ResultChecks.throwOnFailure(result)
            return result
        }
        // Even the first step rethrows a failure passed in before running anything.
        ResultChecks.throwOnFailure(result)
        // Set before the call, so a resume lands in the branch above instead of running the action
        // again.
        label = 1
        return Delays.callSuspending(this) {
            // Any index outside 0 to 4 falls through to the channel lookup, not only 5.
            when (index) {
                0 -> showDetailScreen(fragment)
                1 -> showContextMenuForSelected(fragment)
                2 -> launchOrDismiss(fragment)
                3 -> handleSelectedState(fragment)
                4 -> handleDownloadForSelected(fragment)
                else -> fetchProgramsForChannel(fragment, channel)
            }
        }
    }

    /**
     * Each invoke builds a new instance through create, so runs never share label. The scope p1 is
     * passed as create's value, which create ignores.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p2, p1) as DetailTransitionCoroutine).invokeSuspend(UnitValue.INSTANCE)

    /**
     * Copies fragment, channel and index with label back at 0.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>, value: Any?): Continuation<Unit> =
        DetailTransitionCoroutine(fragment, channel, completion as Continuation<Any?>, index)
}
