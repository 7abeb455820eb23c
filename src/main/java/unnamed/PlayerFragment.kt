package unnamed

import android.animation.Animator
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.recyclerview.widget.RecyclerView
import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.tv.player.ui.CustomPlayerView
import ar.zalvilin.tv.player.ui.PlayerLayout
import ar.zalvilin.tv.player.ui.SleepTimerWorker
import com.jkqyt.tivi.R
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * One player: plays a live channel's stream, or a programme of the past from the archive
 * ([catchupInfo], catch-up or timeshift) through media3, shows the player's error when a stream
 * fails, and starts the sleep timer with each playback. Several of them sit in a
 * PlayerHostFragment (multi-view); only the selected one has sound.
 */
class PlayerFragment : BaseFragment(R.layout.player_fragment) {

    companion object {
        private const val KEY_CATCHUP_INFO = "catchup_info"
        private const val KEY_URL = "url"
        private const val KEY_IS_LIVE = "is_live"

        /** The slots of the player's delegated properties; its actions read it only so the class is initialized. */
        @JvmField
        val delegatedProperties = arrayOf<ChainSlot>()

        /** The players whose view exists, for the sleep timer. */
        private val active = LinkedHashSet<PlayerFragment>()

        /** Stops every player (the sleep timer fired). */
        @JvmStatic
        fun stopAll() {
            for (fragment in active.toList()) {
                fragment.stopPlayback()
            }
        }

        /** The players whose view exists now. */
        @JvmStatic
        fun sessionPlayers(): List<PlayerFragment> = active.toList()

        /**
         * The menu's form of showing a panel of the host's channel list: [type] 1 its programmes,
         * any other its channels, focused when [focused]; bits 1 and 2 of [mask] leave the type (0)
         * and the focus (false) at their defaults.
         */
        /** Enter (a click) on the picture: the host's channel list opens, focused, as the strip's entry does. */
        @JvmStatic
        fun onEnterPressed(fragment: PlayerFragment) {
            showPanel(fragment, 0, true, 0)
        }

        /**
         * A click on the picture while its controls are hidden runs the remote's OK action
         * ([action], the remoteButtonOkAction setting; [mask] leaves the later arguments at their
         * defaults): the player's table of button actions (ActionTask) runs it.
         */
        @JvmStatic
        fun handleKeyEvent(
            fragment: PlayerFragment,
            action: Int,
            @Suppress("UNUSED_PARAMETER") extra: Any?,
            @Suppress("UNUSED_PARAMETER") mask: Int,
        ) {
            ActionTask(fragment, action).data
        }

        @JvmStatic
        fun showPanel(fragment: PlayerFragment, type: Int, focused: Boolean, mask: Int) {
            val panel = if ((mask and 1) != 0) 0 else type
            val focus = if ((mask and 2) != 0) false else focused
            (fragment.parentFragment as? Host)?.showPanel(panel, focus)
        }

        /** The remote's form of [showPanel]: the panel shows even while it is visible already. */
        @JvmStatic
        fun updatePanel(fragment: PlayerFragment, type: Int, focused: Boolean, mask: Int) {
            showPanel(fragment, type, focused, mask)
        }

        /** Clears the panel's programme selection (back to live); [mask] leaves [window] at null. */
        @JvmStatic
        fun clearSelection(fragment: PlayerFragment, window: ActionCallback?, mask: Int) {
            fragment.updateSelection(false, if ((mask and 1) != 0) null else window)
        }

        /** The caller's form of [updateSelection]: bit 1 of [mask] leaves [focus] at false. */
        @JvmStatic
        fun updateSelection(fragment: PlayerFragment, focus: Boolean, window: ActionCallback?, mask: Int) {
            fragment.updateSelection(if ((mask and 1) != 0) false else focus, window)
        }

        /** The main screen's form of [stopPlayback]; the mask says which arguments are left at their defaults. */
        @JvmStatic
        fun stopPlayback(fragment: PlayerFragment, @Suppress("UNUSED_PARAMETER") defaults: Int) {
            fragment.stopPlayback()
        }

        /**
         * Moves what plays back to where it was left (DatabaseTask 6: a recording's, the programme's
         * or the episode's stored position), in the form SeekTask 5 calls it; true once playback
         * moved there, false when nothing was stored.
         */
        @JvmStatic
        fun restorePosition(fragment: PlayerFragment, @Suppress("UNUSED_PARAMETER") showControls: Boolean, completion: Continuation<Any?>): Any? =
            (suspend {
                val before = fragment.getPositionMs()
                CoroutineLauncher.launch(Dispatchers.Main, DatabaseTask(fragment, fragment.contentId?.startSeconds ?: 0L, null, 6))
                fragment.getPositionMs() != before
            }).startCoroutineUninterceptedOrReturn(completion as Continuation<Boolean>)

        /** Lays the control panel out again in its state (SeekTask 5; [mask] leaves the arguments at their defaults). */
        @JvmStatic
        fun updateControlsVisibility(fragment: PlayerFragment, @Suppress("UNUSED_PARAMETER") mask: Int) {
            fragment.refresh(false, false)
        }

        /** The coroutine's form of [scheduleControlsHide] (SeekTask 6; [mask] leaves the arguments at their defaults). */
        @JvmStatic
        fun scheduleControlsHide(fragment: PlayerFragment, @Suppress("UNUSED_PARAMETER") delayMs: Int, @Suppress("UNUSED_PARAMETER") force: Boolean, @Suppress("UNUSED_PARAMETER") mask: Int) {
            fragment.scheduleControlsHide()
        }

        /** The controls' play/pause (PlayerCallback 4): the player plays as soon as it can when [playWhenReady]. */
        @JvmStatic
        fun updatePlayWhenReady(fragment: PlayerFragment, playWhenReady: Boolean, @Suppress("UNUSED_PARAMETER") mask: Int): Any {
            fragment.player?.playWhenReady = playWhenReady
            return UnitValue.INSTANCE
        }

        /** A seek by [incrementMs] from where the player is (PlayerCallback's last case), not before the start. */
        @JvmStatic
        fun seekByIncrement(fragment: PlayerFragment, incrementMs: Long, @Suppress("UNUSED_PARAMETER") exact: Boolean, @Suppress("UNUSED_PARAMETER") mask: Int) {
            val exoPlayer = fragment.player ?: return
            exoPlayer.seekTo(maxOf(0L, exoPlayer.currentPosition + incrementMs))
        }
    }

    var player: ExoPlayer? = null
        private set

    private var trackSelector: DefaultTrackSelector? = null

    var playerView: CustomPlayerView? = null
        private set

    private var errorView: TextView? = null

    /** The URL handed to media3 last, live or archive (not one handed to another app). */
    var currentUrl: String? = null
        private set

    /** The programme played from the archive; null while a channel plays live. */
    var catchupInfo: CatchupInfo? = null

    var isLive = true

    /** The playlist channel that plays, live or from its archive; null before the first one. */
    var currentChannel: ChannelForPlayer? = null
        private set

    /** The archive's start (epoch ms) of the programme played from it; null while live. */
    val startTimeMs: Long?
        get() = catchupInfo?.startMs

    /** How far the player is into what it plays, in ms (0 with no player). */
    fun getPositionMs(): Long = player?.currentPosition ?: 0L

    /** The id of the channel that plays, as the guide's data names it; 0 before the first one. */
    var currentPosition = 0L

    /** The group the channel plays in (the one it was last watched in), for the guide's data. */
    val channel = AtomicReference<ChannelGroupData?>(null)

    /** The programme window played from the archive (epoch seconds); null while live. */
    var contentId: ActionCallback? = null

    /** A player of a multi-view grid that should stop buffering once it loses the selection. */
    var pendingSeek = false

    /** The overlay's show or hide animation that runs; a new one replaces it. */
    var activeAnimation: Animator? = null

    /** Only the selected player of a multi-view grid has sound. */
    var mute = false
        set(value) {
            field = value
            player?.volume = if (value) 0f else 1f
        }

    /**
     * A playback asked for before the player's view exists (the main screen restores the last
     * channel while the host is still being attached): it runs once the view is created.
     */
    var pendingPlayback: (() -> Unit)? = null

    /** True while the stream has sound and no picture (its tracks hold no video); the panel's strips keep the focus then. */
    @JvmField
    var isAudioOnly = false

    /**
     * The control panel's layout state ([updateLayoutForState]): 2 the playback controls, 4 and 5
     * the channel strip ([getPanelMode]), 6 the panel hidden, 7 the programme strip; 0 none yet.
     */
    @JvmField
    var layoutMode = 0

    private var controls: PlayerControlsBinding? = null

    /** The control panel's views; only while the view exists. */
    fun getControls(): PlayerControlsBinding = checkNotNull(controls)

    /**
     * True while the channel strip shows between the controls and the programme strip, so a move
     * between those two passes through it (read from the panel's focus search).
     */
    fun hasPendingRecording(): Boolean = controls?.channelGrid?.visibility == View.VISIBLE

    /** The layout state the channel strip takes (as the channel list reset picks it): 4 or 5 by the settings, 0 none. */
    fun getPanelMode(): Int = when {
        AppSettings.isOption44() -> 4
        AppSettings.isAnimated() -> 5
        else -> 0
    }

    /**
     * The prefix typed on the remote to find a channel by name (the channel strip shows the
     * matches and the footer the prefix); empty when no search runs.
     */
    var searchQuery = ""

    /** True while a channel-name search is typed on the remote; the channel info isn't loaded then (SuspendLambdaTask 16). */
    var editing = false

    /** True once the search changed what the channel strip lists. */
    var dirty = false

    /** The strip's entry the search moved to and that nothing took up yet; null none. */
    var pending: Any? = null

    /** True while the search left something to undo: a changed list or a pending entry. */
    fun hasChanges(): Boolean = dirty || pending != null

    /** Lays the control panel out again in its state ([updateLayoutForState] with the same state). */
    fun refresh(animate: Boolean, force: Boolean) {
        updateLayoutForState(layoutMode, animate, force)
    }

    /** Lays the control panel out again as the player's record action starts (RefreshChannelsCoroutine). */
    fun refreshChannels() {
        refresh(false, false)
    }

    /** The programme window the panel's selection is at (epoch seconds); null: live. */
    var selectedWindow: ActionCallback? = null

    /**
     * The panel's selection goes to the programme [window] (SuspendLambdaTask 16, once the channel's
     * info is in); with [focus] the programme strip takes the focus.
     */
    fun updateSelection(focus: Boolean, window: ActionCallback?) {
        selectedWindow = window
        if (focus) {
            controls?.timeGrid?.requestFocus()
        }
    }

    /** Puts [adapter] (the channel strip's ChannelAdapter) on the channel strip. */
    fun setupAdapter(adapter: RecyclerView.Adapter<*>) {
        getControls().channelGrid.adapter = adapter
    }

    /** The header's channel lookup under way; a newer selection cancels it. */
    private var infoLoad: Job? = null

    /**
     * Names the item selected in the channel strip in the panel's header: a channel by its own
     * name (the user's, else the playlist's) over its playlist's name; the strip's other entries
     * (the guide, the history) leave the header empty.
     */
    fun updateInfoViews(item: LongValueSource?) {
        val panel = controls ?: return
        infoLoad?.cancel()
        panel.titleText.text = ""
        panel.subtitleText.text = ""
        // A channel's item holds the channel's id; the guide and history entries hold negative ones.
        val channelId = item?.value ?: return
        if (channelId <= 0) {
            return
        }
        infoLoad = viewLifecycleOwner.lifecycleScope.launch {
            val channel = loadChannel(channelId) ?: return@launch
            val shown = controls ?: return@launch
            shown.titleText.text = channel.customName ?: channel.name
            shown.subtitleText.text = channel.playlistName
        }
    }

    /**
     * Puts the control panel in layout [state] (see [layoutMode]): the channel strip shows in its
     * states, the programme strip in 7, nothing of the panel in 6. The same state again changes
     * nothing unless [force]; [animate] fades the panel in or out.
     */
    fun updateLayoutForState(state: Int, animate: Boolean, force: Boolean) {
        if (layoutMode == state && !force) {
            return
        }
        layoutMode = state
        val panel = controls ?: return
        panel.channelGrid.visibility = if (state == 4 || state == 5) View.VISIBLE else View.GONE
        panel.timeGrid.visibility = if (state == 7) View.VISIBLE else View.GONE
        val shown = state != 6
        panel.root.animate().cancel()
        panel.root.visibility = View.VISIBLE
        panel.root.animate()
            .alpha(if (shown) 1f else 0f)
            .setDuration(if (animate) 150L else 0L)
            .withEndAction { if (!shown) panel.root.visibility = View.GONE }
    }

    /**
     * The player's views as its host reads them; only while the view exists. [flipper] holds the
     * backdrop behind the control panel in two pages ([primary], [secondary]): the hidden one is
     * sized anew and flipped in, so the backdrop's height changes with a fade (TaskRunnable3 16).
     */
    class Binding(val controls: CustomPlayerView, @JvmField val flipper: ViewSwitcher, @JvmField val primary: Page, @JvmField val secondary: Page) {
        /** The playback controls' view; while it shows, the remote's OK resets the panel (ClickDispatcher). */
        @JvmField
        val controlsLayout: View = controls.controlView

        /** The video view, under the name the main screen reads it. */
        val playerView: CustomPlayerView
            get() = controls

        /** The video type overlay over the picture; the host's video type action hides it. */
        @JvmField
        val videoTypeTv: View = checkNotNull((controls.parent as View).findViewById(R.id.player_video_type))

        /** The layout over the video that the player's overlays are inflated into. */
        val playerLayout: PlayerLayout
            get() = checkNotNull((controls.parent as View).findViewById<PlayerLayout>(R.id.player_overlays))
    }

    /** One page of the backdrop's flipper. */
    class Page(@JvmField val rootView: View) {
        /** The page as the flipper holds it. */
        val view: View
            get() = rootView
    }

    private var backdrop: Binding? = null

    @get:JvmName("binding")
    val binding: Binding
        get() = checkNotNull(backdrop)

    fun getBinding(): Binding = binding

    /** The player's state kept beside its saved state (the archive programme it plays). */
    fun getPlayerViewModel(): PlayerViewModel = ViewModelProvider(this)[PlayerViewModel::class.java]

    /** True while the player shows in a window smaller than the screen (the guide's mini player). */
    fun isMinimized(): Boolean {
        val view = view ?: return false
        val root = view.rootView
        return view.width < root.width || view.height < root.height
    }

    private val errorListener = object : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            showError(getString(R.string.player_error, error.errorCodeName))
            // A stream that stalled after it played is started again a second later (SeekTask 3),
            // one that never started after 20 s (SeekTask 4).
            restartJob?.cancel()
            restartJob = launchTask(if (streamPlayed) 3 else 4)
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_READY) {
                streamPlayed = true
            }
        }

        override fun onTracksChanged(tracks: Tracks) {
            isAudioOnly = tracks.containsType(C.TRACK_TYPE_AUDIO) && !tracks.containsType(C.TRACK_TYPE_VIDEO)
            controls?.audioOnlyView?.visibility = if (isAudioOnly) View.VISIBLE else View.GONE
            applyStoredTracks()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        playerId = id
        rootView = view
        playerView = view.findViewById(R.id.player_view)
        backdrop = Binding(
            checkNotNull(playerView),
            checkNotNull(view.findViewById<ViewSwitcher>(R.id.player_backdrop)),
            Page(checkNotNull(view.findViewById<View>(R.id.player_backdrop_primary))),
            Page(checkNotNull(view.findViewById<View>(R.id.player_backdrop_secondary))),
        )
        errorView = view.findViewById(R.id.player_error)
        // OK (a click) on the picture: the controls' reset, or the remote's OK action (ClickDispatcher's player branch).
        playerView?.setOnClickListener(ClickDispatcher(12, this))
        controls = PlayerControlsBinding(
            view.findViewById(R.id.player_controls_panel),
            checkNotNull(playerView).controlView,
            view.findViewById(R.id.player_channel_grid),
            view.findViewById(R.id.player_time_grid),
            view.findViewById(R.id.player_header),
            view.findViewById(R.id.player_title),
            view.findViewById(R.id.player_subtitle),
            view.findViewById(R.id.player_footer),
            view.findViewById(R.id.player_summary),
            view.findViewById(R.id.player_search_empty),
            view.findViewById(R.id.player_audio_only),
            SubtitleBinding(checkNotNull(playerView).subtitleView),
        )
        // The app's player builder: buffer size, audio passthrough, tunneling and decoder priorities.
        // The player's callback (PlayerCallback 0) is handed the audio sink the renderers play
        // through; the player keeps it too, to move the sound by an offset ([audioOffsetPanel]).
        val connection = PlayerHelper.createPlayer(AppSettings.getAudioDecoderPriority(), AppSettings.getVideoDecoderPriority(), false, false, null,
            ResultFunction { sink -> audioSink = sink as ForwardingAudioSink; PlayerCallback(this, 0).invoke(sink) })
        trackSelector = connection.trackSelector
        val exoPlayer = connection.player
        exoPlayer.addListener(errorListener)
        exoPlayer.volume = if (mute) 0f else 1f
        player = exoPlayer
        playerView?.player = exoPlayer
        active += this
        viewLifecycleOwner.lifecycleScope.launch {
            getPlayerViewModel().reloads.collect { reloadPlayback() }
        }
        pendingPlayback?.let {
            pendingPlayback = null
            it()
        }

        if (savedInstanceState != null) {
            val info = savedInstanceState.getSerializable(KEY_CATCHUP_INFO) as CatchupInfo?
            if (info != null) {
                playCatchup(info)
            } else {
                // Played here again as it was, without asking the external player a second time.
                isLive = savedInstanceState.getBoolean(KEY_IS_LIVE, true)
                savedInstanceState.getString(KEY_URL)?.let { play(it) }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_CATCHUP_INFO, catchupInfo)
        outState.putString(KEY_URL, if (catchupInfo == null) currentUrl else null)
        outState.putBoolean(KEY_IS_LIVE, isLive)
    }

    /**
     * Plays a channel live, here or in another app when [useExternalPlayer] (the channel's own
     * choice, null for the setting) says so.
     */
    @JvmOverloads
    fun playLive(streamUrl: String, useExternalPlayer: Boolean? = null) {
        savePlayedPosition()
        catchupInfo = null
        getPlayerViewModel().savedState.remove<CatchupInfo>(KEY_CATCHUP_INFO)
        isLive = true
        if (usesExternalPlayer(useExternalPlayer, false) && openInExternalPlayer(streamUrl, null)) {
            return
        }
        play(streamUrl)
    }

    /** Plays a movie or an episode, here or in another app as [playLive] decides. */
    @JvmOverloads
    fun playVod(url: String, title: String?, useExternalPlayer: Boolean? = null) {
        savePlayedPosition()
        // A link played by itself is no episode the player knows ([playedEpisode]).
        bufferedMs = 0L
        episodeXcId = 0
        currentToken = url
        catchupInfo = null
        getPlayerViewModel().savedState.remove<CatchupInfo>(KEY_CATCHUP_INFO)
        isLive = false
        if (usesExternalPlayer(useExternalPlayer, true) && openInExternalPlayer(url, title)) {
            return
        }
        play(url)
    }

    /**
     * The item's own choice, else the "useExternalPlayer" setting: 0 never, 1 always, 2 movies and
     * episodes only.
     */
    private fun usesExternalPlayer(itemChoice: Boolean?, isVod: Boolean): Boolean {
        if (itemChoice != null) return itemChoice
        return when (AppSettings.getUseExternalPlayer()) {
            1 -> true
            2 -> isVod
            else -> false
        }
    }

    /** Hands the stream to the video player the user picks; false when no app can play it. */
    private fun openInExternalPlayer(url: String, title: String?): Boolean {
        player?.stop()
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*")
        if (title != null) {
            intent.putExtra("title", title)
        }
        return try {
            startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    /**
     * Plays a programme of the past, or a live channel from an earlier point, by the archive URL
     * its catch-up type builds; shows the "no archive" error when the type builds none.
     */
    fun playCatchup(info: CatchupInfo) {
        savePlayedPosition()
        catchupInfo = info
        getPlayerViewModel().savedState[KEY_CATCHUP_INFO] = info
        isLive = false
        val url = info.buildUrl(System.currentTimeMillis())
        if (url == null) {
            player?.stop()
            showError(getString(R.string.player_no_archive))
            return
        }
        play(url)
        if (!info.isTimeshift && player != null) {
            playingProgramme = info
            val saving = programmeJob
            // The programme goes on where it was left (DatabaseTask 6 reads the channel's position at
            // the programme's start), once the position left last is written.
            programmeJob = viewLifecycleOwner.lifecycleScope.launch {
                saving?.join()
                CoroutineLauncher.launch(Dispatchers.Main, DatabaseTask(this@PlayerFragment, info.startMs / 1000, null, 6))
            }
        }
    }

    /** The programme played from the archive (a catch-up, not a timeshift) until it is left; null otherwise. */
    private var playingProgramme: CatchupInfo? = null

    /**
     * The restore of [playingProgramme] while it plays, the write of its position once it is left;
     * the next programme's restore waits for the write.
     */
    private var programmeJob: Job? = null

    /**
     * Plays a channel of the playlists by its id (the main screen's last channel) live, with the
     * channel's own external-player choice and display mode. With [showControls] the control panel
     * shows and hides after the same wait as after a key; without it the panel doesn't show. Asked
     * for before the view exists, it runs once the view is created.
     */
    fun playChannel(channelId: Long, showControls: Boolean, @Suppress("UNUSED_PARAMETER") openTvGuide: Boolean) {
        if (player == null) {
            pendingPlayback = { playChannel(channelId, showControls, openTvGuide) }
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            val channel = loadChannel(channelId) ?: return@launch
            setCurrent(channel, null)
            channel.displayMode?.let { playerView?.applyResizeMode(it, false) }
            playLive(channel.url, channel.useExternalPlayer)
            if (showControls) showInfo(false) else setControlsVisible2(false, false)
        }
    }

    /**
     * Plays the channel played last (the stored last channel id) when the app starts again: live,
     * or at the programme [window] the guide opens on (epoch seconds; null: live). Nothing plays
     * while no channel was played yet (id 0).
     */
    fun playLastChannel(openTvGuide: Boolean, window: ActionCallback?, @Suppress("UNUSED_PARAMETER") isUpdate: Boolean) {
        val channelId = AppSettings.getLastChannelId()
        if (channelId == 0L) {
            return
        }
        if (player == null) {
            pendingPlayback = { playLastChannel(openTvGuide, window, isUpdate) }
            return
        }
        openChannel(channelId, window)
        loadMedia(false, window)
    }

    /** The load of the channel [openChannel] makes current; a [loadMedia] asked for meanwhile waits for it. */
    private var openingJob: Job? = null

    /**
     * Makes the channel [channelId] the current one at the programme [window] (null: live), with its
     * display mode, without playing it: the [loadMedia] that follows plays it, as the host opens the
     * channel chosen in the guide or the channel panel. Asked for before the view exists, it runs,
     * and then plays, once the view is created.
     */
    fun openChannel(channelId: Long, window: ActionCallback?) {
        if (player == null) {
            pendingPlayback = { openChannel(channelId, window); loadMedia(false, window) }
            return
        }
        // Dispatched, not run at once: a load that ends before this returns would leave the loadMedia
        // that follows nothing to wait for, and it would play the channel that played before.
        openingJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // A channel gone from the database is not opened, and the loadMedia waiting plays nothing.
            val channel = loadChannel(channelId) ?: return@launch cancel()
            setCurrent(channel, window)
            channel.displayMode?.let { playerView?.applyResizeMode(it, false) }
        }
    }

    /**
     * Plays again the programme of the past that played when the app was left: the channel's archive
     * from [positionMs] up to now, under the programme's [title].
     */
    fun restoreCatchup(channelId: Long, positionMs: Long, title: String, showControls: Boolean) {
        restoreArchive(channelId, positionMs, title, false, showControls)
    }

    /** Plays the channel again from [positionMs] of its timeshift, as when the app was left. */
    fun restoreTimeshift(channelId: Long, positionMs: Long, title: String, showControls: Boolean) {
        restoreArchive(channelId, positionMs, title, true, showControls)
    }

    /** The archive playback of a channel the main screen restores, up to now. */
    private fun restoreArchive(channelId: Long, positionMs: Long, title: String, isTimeshift: Boolean, showControls: Boolean) {
        if (player == null) {
            pendingPlayback = { restoreArchive(channelId, positionMs, title, isTimeshift, showControls) }
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            val channel = loadChannel(channelId) ?: return@launch
            val nowMs = System.currentTimeMillis()
            setCurrent(channel, ActionCallback(positionMs / 1000, nowMs / 1000))
            playCatchup(archiveInfo(channel, positionMs, nowMs, title, isTimeshift))
        }
    }

    /**
     * Plays the current channel at the programme [window] the guide chose (epoch seconds; null:
     * live), as the host does once it opened the channel; [hideControls] when its list closes too.
     */
    @JvmOverloads
    fun loadMedia(hideControls: Boolean, window: ActionCallback?, @Suppress("UNUSED_PARAMETER") isUpdate: Boolean = false) {
        val opening = openingJob
        if (opening != null && opening.isActive) {
            viewLifecycleOwner.lifecycleScope.launch {
                opening.join()
                // A channel opened since plays through its own loadMedia.
                if (!opening.isCancelled && openingJob === opening) loadMedia(hideControls, window, isUpdate)
            }
            return
        }
        val channel = currentChannel ?: return
        if (hideControls) {
            hideController()
        }
        contentId = window
        if (window == null) {
            playLive(channel.url, channel.useExternalPlayer)
        } else {
            playCatchup(archiveInfo(channel, window.startSeconds * 1000, window.endSeconds * 1000, null, false))
        }
    }

    /**
     * The archive of [channel] from [startMs] to [stopMs]: its catch-up type, source, time offset
     * and server zone (the channel's own, else its playlist's) build the URL.
     */
    private fun archiveInfo(channel: ChannelForPlayer, startMs: Long, stopMs: Long, title: String?, isTimeshift: Boolean) = CatchupInfo(
        channel.id,
        channel.url,
        channel.resolvedCatchupType,
        channel.catchupSource ?: channel.playlistCatchupSource,
        channel.playlistCatchupTimeOffset ?: 0,
        channel.serverTimezone ?: channel.playlistServerTimezone,
        startMs,
        stopMs,
        title,
        isTimeshift,
    )

    /**
     * The player's channel as SuspendLambdaTask 16 resolved it (its stream link renewed) becomes
     * the current one at the programme [window]; a null [info] (a remote search was being typed)
     * changes nothing. Reading: the task names no other target for it.
     */
    fun applyInfo(info: ChannelForPlayer?, window: ActionCallback?) {
        if (info != null) {
            setCurrent(info, window)
        }
    }

    private fun setCurrent(channel: ChannelForPlayer, window: ActionCallback?) {
        val playing = currentChannel
        if (playing != null && playing.id != channel.id) {
            previousChannelId = playing.id
        }
        currentChannel = channel
        currentPosition = channel.id
        this.channel.set(channel.groupData)
        contentId = window
    }

    /**
     * False when [channelId] chosen in [group] at the programme [window] (null: live) is what this
     * player plays already, so there is nothing to switch to; true otherwise.
     */
    fun canSwitchTo(channelId: Long, group: ChannelGroupData?, window: ActionCallback?, @Suppress("UNUSED_PARAMETER") fromGuide: Boolean): Boolean {
        val playing = contentId
        val sameWindow = if (window == null || playing == null) {
            window == playing
        } else {
            window.startSeconds == playing.startSeconds && window.endSeconds == playing.endSeconds
        }
        return channelId != currentPosition || group != channel.get() || !sameWindow
    }

    /** The channel with its playlist's catch-up and player settings, from the database. */
    private suspend fun loadChannel(channelId: Long): ChannelForPlayer? {
        val dao = TvPlayerDatabase.getInstance().channelDao()
        return QueryRunner.performSuspending(ChannelQueryLambda(channelId, dao, null, 2), dao.database, true, false)
    }

    private fun play(url: String) {
        val exoPlayer = player ?: return
        playedEpisode = if (isCatchupMode() && episodeXcId != 0) Pair(bufferedMs, episodeXcId) else null
        restartJob?.cancel()
        streamPlayed = false
        currentUrl = url
        errorView?.visibility = View.GONE
        exoPlayer.setMediaItem(MediaItem.fromUri(url))
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
        isLoading = true
        SleepTimerWorker.schedule(requireContext())
        storedTracks = if (isLive || catchupInfo != null) currentChannel else null
        // The channel's kept audio offset; anything else plays with none.
        audioSink?.setPositionOffsetMs(storedTracks?.audioOffset ?: 0)
        recordHistory()
    }

    /** The watch-history write of what plays ([recordHistory]); a new playback replaces it. */
    private var historyJob: Job? = null

    /**
     * A channel that plays, live or from its archive, goes into the watch history (refreshChannel:
     * the programme on air at the archive's start, [contentId], or now when live); a new entry is
     * written once it has played for the history's delay, so a playback started before then
     * cancels it.
     */
    private fun recordHistory() {
        historyJob?.cancel()
        val playing = currentChannel
        if (playing == null || (!isLive && catchupInfo == null)) {
            return
        }
        val start = contentId?.startSeconds
        historyJob = viewLifecycleOwner.lifecycleScope.launch { refreshChannel(playing, start, ioContext) }
    }

    /**
     * True from a new playback until the backdrop is next sized to the panel (TaskRunnable3 16):
     * that first resize fades, later ones are instant.
     */
    @JvmField
    var isLoading = false

    /** True while the player is to play as soon as it can (media3's playWhenReady); the backdrop then reaches up to the playback controls. */
    fun shouldAutoplay(): Boolean = player?.playWhenReady == true

    /**
     * Where the backdrop ends, in dp from the control panel's top: the panel's own height, so the
     * backdrop covers the panel from the top of its reference view down (TaskRunnable3 16 takes
     * that view's top off it).
     */
    fun anchorOffset(): Int {
        val root = controls?.root ?: return 0
        return Math.round(root.height / root.resources.displayMetrics.density)
    }

    /**
     * The recording that plays, by its id (DatabaseTask 6 resumes it at its stored
     * last_played_position_ms); 0 while no recording plays.
     */
    var lastEpisodeId = 0L

    /** True while a recording plays ([lastEpisodeId] set): its stored position is where it resumes. */
    fun hasPlaybackStarted(): Boolean = lastEpisodeId != 0L

    /**
     * True while the control panel follows a programme of the guide (its state holds an
     * [EpgState]), whose position is where playback resumes (DatabaseTask 6's second branch).
     */
    fun isRecording(): Boolean = controls?.state?.flow?.value is EpgState

    /**
     * True while a movie or an episode plays (neither a channel live nor its archive): DatabaseTask 6
     * then resumes at the episode's stored progress, else at the programme's last played position.
     */
    fun isCatchupMode(): Boolean = !isLive && catchupInfo == null

    /** [isCatchupMode] in the property form the player's shared coroutine (SeekTask) reads. */
    val isCatchupMode: Boolean
        @JvmName("catchupMode") get() = isCatchupMode()

    /** The series whose episode plays (the series_id its stored progress is kept under); 0 none. */
    var bufferedMs = 0L

    /** The xc id of the episode that plays (its stored progress is keyed by series and episode xc id, DatabaseTask 6); 0 none. */
    var episodeXcId = 0

    /**
     * The episode that plays, as [play] started it ([bufferedMs], [episodeXcId]); null while
     * anything else plays. Kept apart, as the next item's ids are set before it replaces this one.
     */
    private var playedEpisode: Pair<Long, Int>? = null

    /** True while the control panel shows (a layout state other than hidden); the remote's panel actions show it only when it doesn't. */
    fun isPanelVisible(): Boolean = controls?.root?.visibility == View.VISIBLE && layoutMode != 6

    /** True while the stream is ready to play (media3's STATE_READY); the remote's programme action waits for it. */
    fun isPlaybackReady(): Boolean = player?.playbackState == Player.STATE_READY

    /** The context while the fragment is attached, else null (the remote's mute action then does nothing). */
    fun findContext(): Context? = context

    /**
     * True while the playback controls show (the panel's layout state 2): only then is the video's
     * own frame rate read for the display (PlaybackRateSuspend) and a position report left to the
     * controls (PlayerCallback 5).
     */
    fun shouldShowControls(): Boolean = layoutMode == 2 && isPanelVisible()

    /** True while the control panel shows, so its strips and progress are kept current (PlayerCallback 5). */
    fun isBusy(): Boolean = isPanelVisible()

    /** [isBusy] in the property form the player's shared coroutine (SeekTask) reads. */
    val isBusy: Boolean
        @JvmName("busy") get() = isBusy()

    /** Takes over a playback state (TvGuideUpdateLambda block 3): its sound and its play/pause. */
    fun applyPlaybackState(settings: PlayerSettings) {
        mute = settings.mute
        player?.playWhenReady = settings.playWhenReady
    }

    /** The programme window list the time strip shows for the playing channel; null until one is loaded. */
    @JvmField
    var chapterList: List<*>? = null

    /**
     * The frame rate the display is asked to match (PlaybackRateSuspend: the video's own, else the
     * requested common rate); -1 unknown. Set, it goes to the video surface (API 30 on).
     */
    var playbackSpeed = -1f
        set(value) {
            field = value
            val surface = playerView?.videoSurfaceView?.holder?.surface
            if (value > 0f && surface != null && surface.isValid && android.os.Build.VERSION.SDK_INT >= 30) {
                surface.setFrameRate(value, android.view.Surface.FRAME_RATE_COMPATIBILITY_FIXED_SOURCE)
            }
        }

    /** Matches the display to the frame rate of the video that plays now, once it is known ([arg] unused). */
    fun applyPlaybackSpeed(@Suppress("UNUSED_PARAMETER") arg: Any?) {
        val rate = player?.videoFormat?.frameRate ?: return
        if (rate > 0f && rate <= 1_000f) {
            playbackSpeed = rate
        }
    }

    /** The countdown after which the shown controls hide again; a key or a change restarts it. */
    private var autoHideJob: Job? = null

    /**
     * Restarts the controls' hide countdown: SeekTask 1 hides the panel and ends a typed channel
     * number once its wait (the setting read as AppSettings.getSkipStepForTimeBarForward, in
     * seconds) is over.
     */
    fun restartAutoHideJob() {
        autoHideJob?.cancel()
        if (view == null) {
            return
        }
        autoHideJob = launchTask(1)
    }

    /**
     * The state of the remote's repeated back presses: presses counted up to [limit], an action
     * waiting for the next one, and whether a count runs; PlaybackRateSuspend resets it.
     */
    class BackPressState {
        @JvmField var count = 0
        @JvmField var limit = 32
        @JvmField var pending: Any? = null
        @JvmField var active = false
    }

    @JvmField
    val backPressHandler = BackPressState()

    /**
     * Whether the video surface asks the display for the video's frame rate by itself (API 30 on);
     * PlaybackCheckLambda 2 treats the player as ready for a new rate then.
     */
    @JvmField
    val bindingDelegate: Lazy<Boolean> = lazy { android.os.Build.VERSION.SDK_INT >= 30 }

    /*
     * The last views focused in the panel's three parts (PlayerCallback 1-3): the controls, the
     * channel strip, the programme strip; each kept only while its own saved target (controlsTarget,
     * adapter, dataSource) is unset. PlaybackCheckLambda 1 asks whether a part has neither.
     */
    @JvmField var controlsTarget: View? = null
    @JvmField var controlsView: View? = null
    @JvmField var adapter: View? = null
    @JvmField var anchorView: View? = null
    @JvmField var dataSource: View? = null
    @JvmField var bottomView: View? = null

    /** The player's id in its host (its container's id), as the multi-view host names its players. */
    @JvmField
    var playerId = 0

    /** True while the player plays (the multi-view menu offers pause then, else play). */
    fun isPlayerPlaying(): Boolean = player?.isPlaying == true

    /**
     * True while the panel was opened by the app itself (auto-play of a channel) rather than by a
     * key: the channel strip's focus changes then scale their items with an animation, and the
     * strip isn't focused after a reset (SeekTask, FocusStateListener 7).
     */
    @JvmField
    var isAutoPlay = false

    /**
     * True while a remote selection (the typed channel search) shows in the channel strip; OK
     * then takes it up ([applySelection]) instead of running the OK action (ClickDispatcher).
     */
    @JvmField
    var controlsShown = false

    /** Ends the remote's selection in the channel strip and lays the panel out again; [animate] fades it. */
    fun applySelection(animate: Boolean) {
        val grid = controls?.channelGrid
        val selected = (grid?.adapter as? ChannelAdapter)?.getItem(grid.selectedPosition) as? ChannelItem2
        controlsShown = false
        searchQuery = ""
        refresh(animate, true)
        // The typed channel number's selected match plays.
        selected?.let { playChannel(it.value, false, false) }
    }

    /** The logo's stand-in while a channel's logo loads or has none (as the reminder dialog's). */
    fun getPlaceholderDrawable(): android.graphics.drawable.Drawable =
        android.graphics.drawable.ColorDrawable(android.graphics.Color.DKGRAY)

    /** A programme's title for the channel strip; "No information" when the channel has none now. */
    fun titleOrDefault(title: String?): CharSequence = title ?: getString(R.string.player_no_information)

    /** Runs [block] on the main thread, where the player and the strip's views live (ChannelViewHolder's focus). */
    suspend fun doOnPlayThread(block: suspend () -> Unit) {
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { block() }
    }

    /** The channel played before the current one (the strip's recent-channel entry); 0 none. */
    var previousChannelId = 0L

    /** The strip's recent-channel entry: goes back to the channel played before, live. */
    fun onRecentChannelClicked() {
        if (controlsShown) {
            applySelection(false)
            return
        }
        val channelId = previousChannelId
        if (channelId != 0L) {
            playChannel(channelId, false, false)
        }
    }

    /** A long press on the recent-channel entry opens the host's channel list, focused, to pick another. */
    fun onRecentChannelLongClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        (parentFragment as? Host)?.showPanel(0, true)
    }

    /** The remote's info action: the playback controls show (layout state 2) and hide again after a while. */
    fun showInfo(animate: Boolean) {
        updateLayoutForState(2, animate, false)
        restartAutoHideJob()
    }

    /** The remote's channel-info action: the channel strip shows, its header naming the selected channel. */
    fun showChannelInfo() {
        val mode = getPanelMode()
        updateLayoutForState(if (mode != 0) mode else 4, true, false)
        restartAutoHideJob()
    }

    /** The remote's guide action: the host's programme list of the channel, focused. */
    fun showEpg() {
        (parentFragment as? Host)?.showPanel(1, true)
    }

    /** True while the panel's strips may take the focus: the stream has a picture (see [isAudioOnly]). */
    fun shouldFocusPanel(): Boolean = !isAudioOnly

    /** The remote's tracks action: the audio tracks choice. */
    fun showTracks() {
        onAudioTracksClicked()
    }

    /** The remote's settings action: the host activity's options panel, as the player menu opens it. */
    fun showSettingsPanel() {
        onSettingsClicked()
    }

    /** The remote's reload action: the stream starts anew (an archive URL is built again). */
    fun reloadStream() {
        reloadPlayback()
    }

    /** The remote's start-over action: what plays goes back to its start (a live stream to its window's start). */
    fun restartPlayback() {
        player?.seekTo(0L)
    }

    /** The remote's play/pause: pauses what plays, plays what is paused. */
    fun togglePlayback() {
        val exoPlayer = player ?: return
        exoPlayer.playWhenReady = !exoPlayer.playWhenReady
    }

    /** Goes to [positionMs] of what plays (a stored resume position) and plays on when [play]. */
    fun setDelegate(play: Boolean, positionMs: Long) {
        val exoPlayer = player ?: return
        exoPlayer.seekTo(positionMs)
        exoPlayer.playWhenReady = play
    }

    /**
     * Applies a track choice (renderer, group, track) to the renderers of [trackType] (C.TRACK_TYPE_*)
     * as PlayerHelper.applyTrackSelection lays down: [TrackSelection.NONE] switches the type off,
     * null leaves it to the player's default, a choice plays that track on its renderer and nothing
     * on the other renderers of the type (a choice that fits no track falls back to the default).
     * For subtitles the "alwaysShowClosedCaptions" setting decides whether default, forced and
     * undetermined-language tracks are picked without a choice.
     */
    fun applyTrackSelection(selection: TrackSelection?, trackType: Int) {
        val selector = trackSelector ?: return
        val mapped = selector.currentMappedTrackInfo ?: return
        val candidates = (0 until mapped.rendererCount).filter {
            mapped.getRendererType(it) == trackType && mapped.getTrackGroups(it).length > 0
        }
        val builder = selector.buildUponParameters()
        if (trackType == C.TRACK_TYPE_TEXT) {
            val always = AppSettings.getAlwaysShowClosedCaptions()
            builder.setSelectUndeterminedTextLanguage(always)
            builder.setIgnoredTextSelectionFlags(if (always) 0 else C.SELECTION_FLAG_DEFAULT or C.SELECTION_FLAG_FORCED)
        }
        var applied = false
        for (renderer in candidates) {
            builder.setRendererDisabled(renderer, selection == TrackSelection.NONE)
            val groups = mapped.getTrackGroups(renderer)
            when {
                selection == null -> builder.clearSelectionOverrides(renderer)
                renderer != selection.rendererIndex -> builder.setSelectionOverride(renderer, groups, null)
                selection.groupIndex in 0 until groups.length &&
                    selection.trackIndex in 0 until groups.get(selection.groupIndex).length -> {
                    builder.setSelectionOverride(
                        renderer,
                        groups,
                        DefaultTrackSelector.SelectionOverride(selection.groupIndex, selection.trackIndex),
                    )
                    applied = true
                }
                else -> builder.clearSelectionOverrides(renderer)
            }
        }
        if (selection != null && selection != TrackSelection.NONE && !applied) {
            candidates.forEach { builder.clearSelectionOverrides(it) }
        }
        selector.setParameters(builder)
    }

    /**
     * Starts the current stream again, as the host does a while after a pause; an archive URL is
     * built anew, so a timeshift runs up to the new now.
     */
    fun reloadPlayback() {
        val info = catchupInfo
        if (info != null) {
            playCatchup(info)
        } else {
            currentUrl?.let { play(it) }
        }
    }

    fun stopPlayback() {
        savePlayedPosition()
        player?.stop()
    }

    /**
     * The main screen came back to the front after a settings change to what plays (its pending
     * resume): the stream starts again.
     */
    fun onPlaybackResumed() {
        reloadPlayback()
    }

    /** Hides the on-screen controls, as the host does when the player leaves the screen. */
    fun hideController() {
        playerView?.setControlsVisible(false)
    }

    /** The fragment's view while it exists (the player's callback posts to it); null before and after. */
    @JvmField
    var rootView: View? = null

    /** Starts body [index] of the player's shared coroutine (SeekTask) in the view's scope. */
    private fun launchTask(index: Int): Job =
        CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope, null, 0, SeekTask(this, null, index), 3)

    /** The typed channel number's search (SeekTask 8) that runs; a new digit replaces it. */
    private var searchJob: Job? = null

    /** The restart of a failed stream that waits (SeekTask 3 or 4); a new playback cancels it. */
    private var restartJob: Job? = null

    /** True once the stream played since it was last started (media3's STATE_READY reached). */
    private var streamPlayed = false

    /**
     * A digit typed on the remote while the picture has the keys: it adds to the typed channel
     * number ([searchQuery]); the channel strip lists the channels whose number begins with it
     * (SeekTask 8) and OK plays the selected one ([applySelection]); the strip hides and the number
     * ends once the hide countdown is over (SeekTask 1).
     */
    private fun onNumberKey(keyCode: Int): Boolean {
        val host = parentFragment as? PlayerHostFragment
        if (host?.isMultiViewShowing == true || host?.isPanelOpen == true) {
            return false
        }
        searchQuery += if (keyCode >= KeyEvent.KEYCODE_NUMPAD_0) keyCode - KeyEvent.KEYCODE_NUMPAD_0 else keyCode - KeyEvent.KEYCODE_0
        controlsShown = true
        getPlayerViewModel().channelModel = ioContext
        searchJob?.cancel()
        searchJob = launchTask(8)
        restartAutoHideJob()
        return true
    }

    /**
     * The network callback that waits for the network to come back for a stream that failed for
     * want of it; SeekTask 0 unregisters it and starts the stream again.
     */
    var menuController: ConnectivityManager.NetworkCallback? = null

    /**
     * Starts the current channel again as [options] ask ([handleTapEvent]), in the form the shared
     * coroutine (SeekTask) calls it; it doesn't suspend.
     */
    fun playAfterDelay(options: RestartOptions, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>): Any? {
        handleTapEvent(options)
        return Unit
    }

    /** The channel strip's position a remote selection moved to; null none (SeekTask 1 and 2 clear it). */
    var selectedIndex: Int? = null

    /** When the panel last took a key while it was opened by the app itself ([isAutoPlay]; SeekTask 1). */
    var lastKeyTime = 0L

    /**
     * Shows the control panel with its channel strip (a typed channel number's matches, SeekTask 8)
     * or hides it; [animate] fades it.
     */
    fun setControlsVisible2(visible: Boolean, animate: Boolean) {
        val mode = getPanelMode()
        updateLayoutForState(if (!visible) 6 else if (mode != 0) mode else 4, animate, true)
    }

    /** The form of [setControlsVisible2] that SeekTask 2 calls ([force] has no part in it). */
    fun updateControlsState(visible: Boolean, animate: Boolean, @Suppress("UNUSED_PARAMETER") force: Boolean) {
        setControlsVisible2(visible, animate)
    }

    /** True while what plays has a stored position to go back to: a recording, a movie or an episode (SeekTask 5). */
    fun isRestorable(): Boolean = hasPlaybackStarted() || isCatchupMode()

    /**
     * Brings the playback controls up to date once a programme played live has ended (SeekTask 6,
     * from PlayerCallback 5): the time bar reads the player again; it doesn't suspend.
     */
    fun updateControls(@Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>): Any? {
        controls?.playerControls?.updateProgress()
        return Unit
    }

    /** After the controls' update (SeekTask 6): the panel is laid out again in its state. */
    fun showDownloadFallback() {
        refresh(false, false)
    }

    /** The host's channel list (the activity's channel view model), which a typed channel number counts through (SeekTask 8). */
    val channelSource: ChannelViewModel
        get() = ioContext

    /** True once the channel strip took the focus after a typed channel number (OnKeyListener 19). */
    @JvmField
    var channelsFocused = false

    /** The channel strip, which takes the focus a moment after a typed channel number (SeekTask 8). */
    fun getChannelView(): View? = controls?.channelGrid

    /** Work that runs once a typed channel number's matches show (SeekTask 8, with null); none is set. */
    var pendingRunnable: ((Any?) -> Any?)? = null

    /** The id of the channel that plays, which the recording lookup of SeekTask 9 and 10 binds (RecordingLookup 0). */
    fun getDuration(): Long = currentPosition

    /** Mutes or unmutes the player ([mute]). */
    fun setMuted(muted: Boolean) {
        mute = muted
    }

    /** A live channel's pause with neither a recording nor the timeshift setting (SeekTask 9): the player pauses. */
    fun onSkipSilenceEnabledChanged() {
        player?.pause()
    }

    /** True while the control panel shows (SeekTask 10 then updates its recording mark). */
    fun isOverlayActive(): Boolean = isPanelVisible()

    /**
     * The panel's recording mark (SeekTask 10): the header names the recording while one runs on
     * the channel ([recording]); [applyTextLayout], [updateMargins] and [updateOverlayVisibility]
     * are its three steps.
     */
    fun applyTextLayout(recording: Boolean, @Suppress("UNUSED_PARAMETER") title: Any?, @Suppress("UNUSED_PARAMETER") subtitle: Any?) {
        controls?.summaryText?.text = if (recording) getString(R.string.str0214) else searchQuery
    }

    fun updateMargins(@Suppress("UNUSED_PARAMETER") recording: Boolean) {
        refresh(false, false)
    }

    fun updateOverlayVisibility(recording: Boolean, @Suppress("UNUSED_PARAMETER") animate: Boolean) {
        controls?.footer?.visibility = if (recording || searchQuery.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /** True once the player handles the audio focus (SeekTask 12 turns it on once). */
    var isAudioFocusEnabled = false

    /** The player's start is over (SeekTask 12) or begins ([isLoading]). */
    fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    /** A play/pause or seek of the controls (PlayerCallback 4 and 6): they stay, their hide countdown starts again. */
    fun applyPlaybackState(@Suppress("UNUSED_PARAMETER") seeking: Boolean, @Suppress("UNUSED_PARAMETER") animate: Boolean) {
        restartAutoHideJob()
    }

    /** True while a channel plays live (PlayerCallback 5 then follows the programme on air in the controls). */
    fun isIdleState(): Boolean = isLive && catchupInfo == null

    /** True while a catch-up seek moved to a programme window ([currentItem]). */
    fun hasCurrentItem(): Boolean = currentItem != null

    /** Keeps the controls' time bar current while the panel shows (PlayerCallback 5). */
    fun updateProgressUi(@Suppress("UNUSED_PARAMETER") arg: Any?) {
        controls?.playerControls?.updateProgress()
    }

    /** True while an overlay is inflated over the picture (a seek report is then left alone, PlayerCallback 6). */
    fun isOverlayVisible(): Boolean = (backdrop?.playerLayout?.childCount ?: 0) > 0

    /**
     * A remote button on the picture, while its controls are hidden and no panel or multi-view
     * grid of the host has the keys (as for the click, ClickDispatcher): the button's stored action
     * (the remote-control settings) runs through the player's table of actions (ActionTask). 0,
     * the stored default of most buttons, leaves the key to the system (volume, back, the focused
     * view's click that runs OK's action); a held button's long action runs in onKeyLongPress.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (isNumberKey(keyCode)) {
            return onNumberKey(keyCode)
        }
        val action = when (keyCode) {
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> AppSettings.getRemoteButtonOkAction()
            KeyEvent.KEYCODE_BACK -> AppSettings.getRemoteButtonBackAction()
            KeyEvent.KEYCODE_DPAD_LEFT -> AppSettings.getRemoteButtonLeftAction()
            KeyEvent.KEYCODE_DPAD_RIGHT -> AppSettings.getRemoteButtonRightAction()
            KeyEvent.KEYCODE_DPAD_DOWN -> AppSettings.getRemoteButtonDownAction()
            KeyEvent.KEYCODE_DPAD_UP -> AppSettings.getRemoteButtonUpAction()
            KeyEvent.KEYCODE_PAGE_DOWN, KeyEvent.KEYCODE_CHANNEL_DOWN -> AppSettings.getRemoteButtonPageDownAction()
            KeyEvent.KEYCODE_PAGE_UP, KeyEvent.KEYCODE_CHANNEL_UP -> AppSettings.getRemoteButtonPageUpAction()
            KeyEvent.KEYCODE_VOLUME_DOWN -> AppSettings.getRemoteButtonVolumeDownAction()
            KeyEvent.KEYCODE_VOLUME_UP -> AppSettings.getRemoteButtonVolumeUpAction()
            KeyEvent.KEYCODE_VOLUME_MUTE -> AppSettings.getRemoteButtonMuteAction()
            KeyEvent.KEYCODE_MENU -> AppSettings.getRemoteButtonMenuAction()
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> AppSettings.getRemoteButtonPlayPauseAction()
            KeyEvent.KEYCODE_MEDIA_STOP -> AppSettings.getRemoteButtonStopAction()
            KeyEvent.KEYCODE_MEDIA_REWIND -> AppSettings.getRemoteButtonRewindAction()
            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> AppSettings.getRemoteButtonFastForwardAction()
            KeyEvent.KEYCODE_MEDIA_RECORD -> AppSettings.getRemoteButtonRecordAction()
            KeyEvent.KEYCODE_DEL -> AppSettings.getRemoteButtonBackspaceAction()
            KeyEvent.KEYCODE_INFO -> AppSettings.getRemoteButtonInfoAction()
            KeyEvent.KEYCODE_GUIDE -> AppSettings.getRemoteButtonGuideAction()
            KeyEvent.KEYCODE_PROG_RED -> AppSettings.getRemoteButtonRedAction()
            KeyEvent.KEYCODE_PROG_GREEN -> AppSettings.getRemoteButtonGreenAction()
            KeyEvent.KEYCODE_PROG_YELLOW -> AppSettings.getRemoteButtonYellowAction()
            KeyEvent.KEYCODE_PROG_BLUE -> AppSettings.getRemoteButtonBlueAction()
            else -> 0
        }
        return runStoredAction(action)
    }

    /**
     * Runs a button's stored [action] through ActionTask while the picture has the keys (no panel
     * or multi-view grid of the host, controls hidden); 0 leaves the key to the system.
     */
    private fun runStoredAction(action: Int): Boolean {
        val host = parentFragment as? PlayerHostFragment
        if (action == 0 || host?.isMultiViewShowing == true || host?.isPanelOpen == true || controlsShown || binding.controlsLayout.visibility == View.VISIBLE) {
            return false
        }
        handleKeyEvent(this, action, null, 14)
        return true
    }

    /** What a player asks of the fragment that holds it (PlayerHostFragment): its panels and multi-view. */
    interface Host {
        /** Shows the channel list's panel [type] (1 programmes, else channels), focused when [focused]. */
        fun showPanel(type: Int, focused: Boolean)

        fun setMultiViewMode(multiView: Boolean, sendCommand: Boolean)
    }

    /** The player's view model, as the remote's actions name it. */
    fun getViewModel(): PlayerViewModel = getPlayerViewModel()

    /** True while what plays is live: the remote's programme action then plays live (no stored window). */
    fun useDefaultCallback(): Boolean = isLive

    /** The remote's next channel: the one after the playing one in the host's channel list, live. */
    fun nextChannel() = moveChannel(1)

    /** The remote's previous channel: the one before the playing one in the host's channel list. */
    fun previousChannel() = moveChannel(-1)

    private fun moveChannel(step: Int) {
        val model = ViewModelProvider(requireActivity())[ChannelViewModel::class.java]
        viewLifecycleOwner.lifecycleScope.launch {
            val channels = model.loadChannelList()
            val index = channels.indexOfFirst { it.id == currentPosition }
            if (index != -1) {
                playChannel(channels[(index + step + channels.size) % channels.size].id, false, false)
            }
        }
    }

    /** The remote's favourite action: the playing channel becomes a favourite, or stops being one. */
    fun toggleFavorite() {
        val playing = currentChannel ?: return
        lifecycleScope.launch { toggleChannelFavorite(playing) }
    }

    /** The overlays' visibility changed: the main screen swallows the key that is still held. */
    fun onVisibilityChanged(visible: Boolean) {
        (activity as? ThemedActivity)?.onVisibilityChanged(visible)
    }

    /** The remote's seek: goes to [positionMs] of what plays, or its default position (the live edge) unless [exact]. */
    fun seekTo(exact: Boolean, positionMs: Long) {
        if (exact) player?.seekTo(positionMs) else seekTo()
    }

    /**
     * Before a screen of the player menu opens: with [hideControls] the controls hide (the screen
     * takes the focus); with false they stay as they are.
     */
    fun resetState(hideControls: Boolean) {
        if (hideControls) {
            hideController()
        }
    }

    /** True while a subtitle track is chosen and shown. */
    val isSubtitleVisible: Boolean
        get() = player?.currentTracks?.isTypeSelected(C.TRACK_TYPE_TEXT) == true

    /** Goes back to the default position of the stream: the live edge of a live one (the multi-view menu). */
    fun seekTo() {
        player?.seekToDefaultPosition()
    }

    /**
     * The player is the one on screen again (multi-view left, or made full screen): a tile told
     * to stop buffering ([pendingSeek]) no longer is, and it plays on.
     */
    fun pauseBuffering() {
        pendingSeek = false
        player?.playWhenReady = true
    }

    /** What the channel options' PIN prompt opens over: the host activity, which gets its answer. */
    fun getSyncSource(): FragmentActivity = requireActivity()

    /** The player menu's settings: the host activity opens its options panel (its request 0). */
    fun onSettingsClicked() {
        resetState(true)
        (activity as? ActivityCallbacks)?.onFragmentResult(0, true, null)
    }

    /** The player menu's multi-view: the host shows its players side by side. */
    fun onMultiViewClicked() {
        resetState(true)
        (parentFragment as? Host)?.setMultiViewMode(true, true)
    }

    /**
     * The player menu's audio offset: the offset panel slides in (OffsetSettingsFragment: the
     * sound moved against the picture, kept in the channel's audio_offset).
     */
    fun onAudioOffsetClicked() {
        resetState(true)
        showSlidingPanel(audioOffsetPanel())
    }

    /** The player's audio output (RenderersConfig hands it over as it builds the renderers); null before. */
    private var audioSink: ForwardingAudioSink? = null

    /**
     * The offset panel for what plays, with the offset screen's state set: the channel whose offset
     * it keeps (the one that plays, live or from its archive), the offset in force and the
     * player's audio output, which takes a new offset at once.
     */
    fun audioOffsetPanel(): AudioOffsetPanel {
        val channel = if (isLive || catchupInfo != null) currentChannel else null
        offsetChannelId = channel?.id
        exoPlayer = audioSink
        latencyOffset = audioSink?.positionOffsetMs ?: channel?.audioOffset
        return AudioOffsetPanel()
    }

    /** Goes on playing in a small window over other apps (API 24 on, which the caller checks). */
    fun enterPictureInPicture() {
        requireActivity().enterPictureInPictureMode()
    }

    /** The player menu's audio tracks: the audio track panel slides in. */
    fun onAudioTracksClicked() {
        resetState(true)
        trackPanel(C.TRACK_TYPE_AUDIO)?.let { showSlidingPanel(it) }
    }

    /** The player menu's video tracks (qualities of the stream): the video track panel slides in. */
    fun onVideoTracksClicked() {
        resetState(true)
        trackPanel(C.TRACK_TYPE_VIDEO)?.let { showSlidingPanel(it) }
    }

    /** The player menu's subtitles, with "off" to switch them off: the subtitles panel slides in. */
    fun onClosedCaptionsClicked() {
        resetState(true)
        trackPanel(C.TRACK_TYPE_TEXT)?.let { showSlidingPanel(it) }
    }

    /**
     * The track panel of [trackType] (C.TRACK_TYPE_AUDIO, _TEXT or _VIDEO) for what plays, with its
     * state set: the row whose choice it keeps (SourceSyncCoroutine: the channel that plays, live or
     * from its archive, else the recording), the player's track selector and selections, and for
     * subtitles the stored choice. Audio: MainSettingsActivity (MediaChecks); subtitles:
     * ClosedCaptionsPanel (ProgramFactory, LazyFactory); video: CaptionsSettingsActivity
     * (PreferencesFactory). Null while no player exists.
     */
    fun trackPanel(trackType: Int): SlidingFragment? {
        val selector = trackSelector ?: return null
        val channel = if (isLive || catchupInfo != null) currentChannel else null
        val channelId = channel?.id
        val recordingId = if (channelId == null && hasPlaybackStarted()) lastEpisodeId else null
        val selections = player?.currentTrackSelections
        return when (trackType) {
            C.TRACK_TYPE_AUDIO -> MediaChecks.setPlatformConfig(channelId, recordingId, null, null, null, null, channel?.audioTrackSelection)
            C.TRACK_TYPE_TEXT -> {
                ProgramFactory.startOffset = channelId
                ProgramFactory.endOffset = recordingId
                ProgramFactory.deadlineMillis = null
                ProgramFactory.lastSeenMillis = null
                LazyFactory.player = selector
                LazyFactory.itemSet = selections
                LazyFactory.selectedTrack = channel?.closedCaptionsSelection
                ClosedCaptionsPanel()
            }
            else -> {
                PreferencesFactory.startOffset = channelId
                PreferencesFactory.endOffset = recordingId
                PreferencesFactory.deadlineMillis = null
                PreferencesFactory.lastSeenMillis = null
                PreferencesFactory.currentHost = selector
                PreferencesFactory.currentItems = selections
                CaptionsSettingsActivity()
            }
        }
    }

    /** The channel whose stored track choices are still to be applied to what plays ([applyStoredTracks]). */
    private var storedTracks: ChannelForPlayer? = null

    /**
     * The channel's track choices kept from an earlier playback (its audio, video and subtitle
     * selections) are applied once the player knows the stream's tracks, once per playback; a
     * type with no stored choice is left to the player.
     */
    private fun applyStoredTracks() {
        val channel = storedTracks ?: return
        val selector = trackSelector ?: return
        if (selector.currentMappedTrackInfo == null) {
            return
        }
        storedTracks = null
        channel.audioTrackSelection?.let { PlayerHelper.selectAudioTrack(selector, it) }
        channel.videoTrackSelection?.let { PlayerHelper.selectVideoTrack(selector, it) }
        channel.closedCaptionsSelection?.let { PlayerHelper.selectSubtitleTrack(selector, it) }
    }

    /** The player menu's display mode: how the picture fills the screen. */
    fun onDisplayModeClicked() {
        val view = playerView ?: return
        val modes = DisplayMode.values()
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.player_display_mode)
            .setSingleChoiceItems(resources.getStringArray(R.array.player_display_modes), view.displayMode.ordinal) { dialog, which ->
                view.applyResizeMode(modes[which], true)
                dialog.dismiss()
            }
            .show()
    }

    override fun onRequestFocus() {
        view?.requestFocus()
    }

    private fun showError(message: String) {
        val view = errorView ?: return
        view.text = message
        view.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        savePlayedPosition()
        super.onDestroyView()
        active -= this
        playerView?.player = null
        player?.release()
        player = null
        trackSelector = null
        playerView = null
        errorView = null
        controls = null
        backdrop = null
        rootView = null
    }

    /**
     * A held remote button, as the main screen hands its long presses on (MainActivity.onKeyLongPress
     * through the host): the button's stored long action (the remote-control settings' long
     * variants), under the same conditions as [onKeyDown]; 0 leaves it to the system.
     */
    override fun onKeyLongPress(keyCode: Int, event: KeyEvent): Boolean {
        val action = when (keyCode) {
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> AppSettings.getRemoteButtonLongOkAction()
            KeyEvent.KEYCODE_BACK -> AppSettings.getRemoteButtonLongBackAction()
            KeyEvent.KEYCODE_DPAD_LEFT -> AppSettings.getRemoteButtonLongLeftAction()
            KeyEvent.KEYCODE_DPAD_RIGHT -> AppSettings.getRemoteButtonLongRightAction()
            KeyEvent.KEYCODE_DPAD_DOWN -> AppSettings.getRemoteButtonLongDownAction()
            KeyEvent.KEYCODE_DPAD_UP -> AppSettings.getRemoteButtonLongUpAction()
            KeyEvent.KEYCODE_MENU -> AppSettings.getRemoteButtonLongMenuAction()
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> AppSettings.getRemoteButtonLongPlayPauseAction()
            else -> 0
        }
        return runStoredAction(action)
    }

    /**
     * The channel view model of the activity (the one the host's channel list shares), which
     * resolves a catch-up seek to the programme next to the one played (CatchupSeekCoroutine).
     */
    val ioContext: ChannelViewModel
        get() = ViewModelProvider(requireActivity())[ChannelViewModel::class.java]

    /**
     * The channel the catch-up seek reads: [PlayerChannels.channel] when it begins and
     * [PlayerChannels.selectedChannel] once its lookup is over; both are the channel playing then,
     * so a channel switched to during the lookup is the one it restarts.
     */
    val playerState: PlayerChannels
        get() = PlayerChannels()

    inner class PlayerChannels {
        val channel: ChannelForPlayer?
            get() = currentChannel

        fun selectedChannel(): ChannelForPlayer? = currentChannel
    }

    /** The programme window a catch-up seek moved to, with the position (ms) into it; null none yet. */
    var currentItem: ActionCallback? = null

    /** True while the panel was opened by the app itself ([isAutoPlay]): a catch-up seek then hides it again after a while. */
    fun shouldAutoPlay(): Boolean = isAutoPlay

    /** Starts the controls' hide countdown ([restartAutoHideJob]). */
    fun scheduleControlsHide() {
        restartAutoHideJob()
    }

    /**
     * Starts the current channel again at [contentId] (null: live), as a restart with [options]
     * asks: with restoreLastPlayedPosition at the position of the [currentItem] the seek moved to.
     * The options that pick decoders, shutters and delays have no part in this player.
     */
    fun handleTapEvent(options: RestartOptions) {
        if (isCatchupMode()) {
            // A movie or an episode ([launchPlay]) starts again from its link; with
            // restoreLastPlayedPosition where it was left: a movie at its stored position
            // (MovieForPlayer's rule), an episode at its own (DatabaseTask 6).
            currentToken?.let { play(it) }
            if (options.restoreLastPlayedPosition) {
                playingMovie?.resumePositionMs?.let { player?.seekTo(it) }
                if (currentToken != null) {
                    CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope, null, 0, DatabaseTask(this, 0L, null, 6), 3)
                }
            }
            return
        }
        loadMedia(false, contentId)
        val item = currentItem
        if (options.restoreLastPlayedPosition && item != null && contentId != null) {
            player?.seekTo(item.offset)
        }
    }

    /** The movie or episode link that plays or is to play (loadPage, [playVod]); a restart plays it. */
    var currentToken: String? = null

    /** The movie that plays here (loadPage); where it is left is kept in its row ([savePlayedPosition]). */
    var playingMovie: MovieForPlayer? = null

    /**
     * Keeps where what plays is left, before another item plays and when the player stops or its
     * view goes: a movie's position and duration in its row (timedFetch), once media3 knows the
     * duration; the details then offer to go on, and its next play starts there. An episode's
     * position and duration go to its row of episode_last_played_positions (ConfigBundle's insert,
     * which replaces the earlier one), where the series details (the next episode, or a resume) and
     * DatabaseTask 6 read them; one whose duration isn't known yet keeps its earlier row. An archived
     * programme's position is kept by its channel and start (timedPrune, which also drops the
     * positions of a month ago); one played to its end keeps 0, so it plays from its start again.
     */
    private fun savePlayedPosition() {
        val exoPlayer = player ?: return
        val movie = playingMovie
        if (movie != null) {
            playingMovie = null
            val positionMs = exoPlayer.currentPosition
            val durationMs = exoPlayer.duration
            if (durationMs != C.TIME_UNSET) {
                AppContext.scope().launch { timedFetch(movie.id, GuideCache(positionMs), durationMs) }
            }
        }
        val episode = playedEpisode
        if (episode != null && exoPlayer.duration != C.TIME_UNSET) {
            playedEpisode = null
            val row = EpisodeLastPlayed(0L, episode.first, episode.second.toLong(), exoPlayer.currentPosition, exoPlayer.duration)
            val dao = TvPlayerDatabase.getInstance().episodePositionDao()
            AppContext.scope().launch(Dispatchers.IO) {
                androidx.room.util.performSuspending(dao.database, false, true) { connection -> dao.pool.insert(connection, row) }
            }
        }
        val programme = playingProgramme
        if (programme != null) {
            playingProgramme = null
            programmeJob?.cancel()
            val positionMs = if (exoPlayer.playbackState == Player.STATE_ENDED) 0L else exoPlayer.currentPosition
            programmeJob = AppContext.scope().launch {
                timedPrune(programme.channelId, programme.startMs / 1000, GuideCache(positionMs))
            }
        }
    }

    /**
     * Makes the movie or episode at [currentToken] what the player is at (neither a channel live
     * nor its archive); the restart that follows plays it. It goes to another app instead when the
     * "useExternalPlayer" setting says so, and then the restart has nothing to play.
     */
    fun launchPlay() {
        savePlayedPosition()
        catchupInfo = null
        getPlayerViewModel().savedState.remove<CatchupInfo>(KEY_CATCHUP_INFO)
        isLive = false
        val url = currentToken ?: return
        if (usesExternalPlayer(null, true) && openInExternalPlayer(url, null)) {
            currentToken = null
        }
    }

    /** Loads what the player is at ([contentId] of the current channel) from the [currentItem]'s position. */
    fun loadContent() {
        handleTapEvent(RestartOptions.DEFAULT)
    }

    /** Plays on after a catch-up seek. */
    fun resumePlayback() {
        player?.playWhenReady = true
    }

    /**
     * Keeps what plays for the main screen's restore (MainActivity.restoreLastPlayback): type 2 a
     * programme of the past, 3 a timeshift, 0 live; source 0 a playlist channel; the position
     * reached (epoch ms) and the programme's title.
     */
    fun savePlaybackPosition() {
        val playing = currentChannel ?: return
        val info = catchupInfo
        val type = if (info == null) 0 else if (info.isTimeshift) 3 else 2
        AppSettings.setLastPlayback(type, 0, if (info == null) 0L else info.startMs + getPositionMs(), playing.id)
        AppSettings.lastPlaybackName = info?.title.orEmpty()
    }

    /**
     * A seek in catch-up left the programme played (PlayerCallback 5 and 6, before its start or past
     * its end): CatchupSeekCoroutine moves to the programme next to it at [targetPositionMs].
     */
    fun scheduleUpdate(shouldPlay: Boolean, previous: Boolean, shouldResume: Boolean, targetPositionMs: Long) {
        viewLifecycleOwner.lifecycleScope.launch {
            CatchupSeekCoroutine(shouldPlay, previous, targetPositionMs, shouldResume)
        }
    }
}
