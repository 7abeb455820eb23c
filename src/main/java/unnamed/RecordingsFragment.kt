/*
 * Shows recordings as two side-by-side grids, dates in rowsGrid and recording rows in
 * secondaryGrid, next to an info panel. Loading starts in onStart through
 * recordingsViewModel.load(). Each new value of recordingsViewModel.recordings, and each onResume
 * or refresh, runs showRecordings. showRecordings builds rows and dates off the main thread,
 * submits them to the two adapters and, on the first run only, picks a selection. uiMode records
 * which grid has focus; setMode stores it and launches applyMode, which shifts the panels'
 * margins, and selection changes go through scrollToToday to update the subtitle and the date
 * grid. Play and menu actions run through onPlayPressed and showRecordingMenu, and answers in
 * DatePopups come back through onRecordingAction.
 */
package unnamed

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.children
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import ar.zalvilin.core.domain.AppPreferences
import ar.zalvilin.core.domain.F
import ar.zalvilin.core.domain.RuntimeInfo
import ar.zalvilin.tv.ui.MainActivity
import com.jkqyt.tivi.R
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Listens to preferences from onCreate to onDestroy, and receives the answers to DatePopups
 * questions through onRecordingAction.
 */
class RecordingsFragment : BaseBrowseFragment(R.layout.layout0051), SharedPreferences.OnSharedPreferenceChangeListener,
    DatePopups.Listener {
    /**
     * The model load started in each onStart and cancelled in onStop.
     */
    var updateJob: Job? = null
    /**
     * Holds at most one showRecordings run from onResume or refresh; the run already going is
     * cancelled before a new one starts, and again in onDestroyView.
     */
    private var loadJob: Job? = null
    var pendingJob: Job? = null
    /**
     * The subtitle lookup for the latest selection; it is cancelled on each change so an older
     * lookup cannot finish after a newer one and show the wrong channel.
     */
    private var scrollJob: Job? = null

    /**
     * Called before the list is built again for changed data: a context menu opened on a row of the
     * old list is closed, so it cannot act on a row that is gone.
     */
    fun clearState() {
        popupMenu?.dismiss()
        popupMenu = null
    }

    /**
     * Read from the "args" argument and throws if it is absent; time is matched against recording
     * ids on first load (0 means none), and enabled turns on the sidebar navigation and the DATES
     * mode.
     */
    val settings by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getParcelable<TimedToggleArgs>("args")!! }
    /**
     * Obtained through ViewModelFactory10 kind 1 and cast; LazyThreadSafetyMode.NONE means it must
     * only be touched from the main thread.
     */
    private val recordingsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelFactory10(this, 1).getData() as RecordingsViewModel
    }
    val binding by ViewBindingDelegate(FragmentRecordingsBinding::bind)
    val presenter by lazy(LazyThreadSafetyMode.NONE) { RecordingsPresenter(this) }

    /** The details panel beside the lists (ProgramInfoFragment, added in R.id.id00ee; ViewModelFactory10 2). */
    val infoFragment: ProgramInfoFragment
        get() = ViewModelFactory10(this, 2).getData() as ProgramInfoFragment
    /**
     * Registered as the fragment is constructed, as the Activity Result API requires before
     * creation; the result map is ignored and onPlayPressed simply runs again, rechecking access
     * itself.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { onPlayPressed() }
    /**
     * Saved in onSaveInstanceState and restored in onCreate, so focus returns to the same grid
     * after recreation.
     */
    private var uiMode = UiMode.RECORDINGS
    /**
     * Only the first showRecordings chooses a selection; later reloads keep the one the user made.
     */
    private var initialLoad = true
    private var pendingSelection: Int = -1

    companion object {
        private const val KEY_UI_MODE = "ui_mode"

        /** The slots of the screen's delegated properties; its click actions (SuspendActionLambda) read it only so the class is initialized. */
        @JvmField
        val slots = arrayOf<ChainSlot>()

        /** LongClickHandler kind 4: a long press on the screen's view opens the recording's menu. */
        @JvmStatic
        fun onItemMenuClick(fragment: RecordingsFragment, view: View) = fragment.onRecordingLongClicked(view)

        /** The Java form of [updateInfo], for its state machine (ResumeContinuation). */
        @JvmStatic
        fun updateCountText(fragment: RecordingsFragment, recording: RecordingForList?, completion: ResumeContinuation): Any? =
            Delays.reenter(completion.flags and Int.MIN_VALUE != 0, completion.result, completion) {
                // A null recording throws here; updateInfo itself never receives null.
                fragment.updateInfo(recording!!)
            }
    }

    /**
     * Only a finished recording gets the popup, and its single item (id 1) marks the download
     * ABANDONED, which removes the local copy; the listener returns true for any item.
     */
    private fun showOptionsPopup(view: View) {
        val recording = getSelectedRecording()
        if (recording == null || !recording.isFinished) return
        val popup = ContextPopupMenu(view.context, view)
        popup.menu.add(0, 1, 0, R.string.str024d)
        popup.setOnMenuItemClickListener {
            onDownloadStatusChanged(recording.recordingId, DownloadStatus.ABANDONED)
            true
        }
        showPopup(popup)
    }

    suspend fun showRecordings() {
        // Does nothing until the LiveData holds a value; the pair of rows and dates is computed on
        // Dispatchers.Default, and the views are touched only after returning to the caller's
        // context.
        val list = recordingsViewModel.recordings.value ?: return
        val (rows, dates) = withContext(Dispatchers.Default) {
            presenter.getRowData(list)
        }
        // Both adapters are created on the first call only, so their listeners and grid settings
        // are set once and later calls just submit new lists.
        var datesAdapter = binding.rowsGrid.adapter as? RecordingDatesAdapter
        if (datesAdapter == null) {
            datesAdapter = RecordingDatesAdapter(this)
            val datesGrid = binding.rowsGrid
            datesGrid.adapter = datesAdapter
            datesGrid.setHasFixedSize(true)
            datesGrid.layoutManager?.isItemPrefetchEnabled = true
            datesGrid.windowAlignment = 0
            // While RECORDINGS has focus, the chosen date view is marked selected to show where
            // the recording list is; in DATES mode every date view's mark is cleared.
            datesGrid.setOnChildSelectedListener { _, _, _, _ -> setItemsSelected(uiMode == UiMode.RECORDINGS) }
        }
        datesAdapter.submitList(dates)
        var recordingsAdapter = binding.secondaryGrid.adapter as? ChannelListAdapter
        if (recordingsAdapter == null) {
            recordingsAdapter = ChannelListAdapter(this)
            val recordingsGrid = binding.secondaryGrid
            recordingsGrid.adapter = recordingsAdapter
            recordingsGrid.setHasFixedSize(true)
            // Keeps up to 20 recycled views of the R.layout.layout0084 view type.
            recordingsGrid.recycledViewPool.setMaxRecycledViews(R.layout.layout0084, 20)
            recordingsGrid.layoutManager?.isItemPrefetchEnabled = true
            recordingsGrid.windowAlignment = 0
            // Only RecordingListItem rows can be selected, so selection skips the DateHeader rows.
            recordingsGrid.setOnItemSelectableListener { position ->
                recordingsAdapter.currentList.getOrNull(position) is RecordingListItem
            }
            setupGrid(recordingsGrid, { showRecordingMenu() })
        }
        recordingsAdapter.submitList(rows)
        if (initialLoad) {
            initialLoad = false
            // Select the requested recording, otherwise the first entry after the latest date that is not in the future
            var position = if (settings.time != 0L) {
                // indexOfFirst gives -1 when the requested id is not in the list, which falls
                // through to the date rule.
                rows.indexOfFirst {
                    it is RecordingListItem && it.recording.recordingId == settings.time
                }
            } else -1
            if (position == -1) {
                val currentDate = LocalDate.now()
                // Example: headers Jan 1 at 0, Jan 3 at 2 and Jan 9 at 4, with a recording after
                // each, and today Jan 5: the last header not after today is index 2, so position
                // becomes 3, the recording under Jan 3. If every header is in the future nothing
                // is selected.
                position = rows.indexOfLast {
                    it is DateHeader && (it.date.isEqual(currentDate) || it.date.isBefore(currentDate))
                }
                if (position != -1) position++
            }
            if (position != -1) {
                binding.secondaryGrid.selectedPosition = position
                // Brings the subtitle and the date grid in line with the new selection.
                scrollToToday()
            }
        }
        val empty = rows.isEmpty()
        // With rows, emptyView shows and noRecordingsView hides; with none it is the reverse, and
        // the subtitle is hidden as no selection can fill it.
        binding.emptyView.visibility = if (!empty) View.VISIBLE else View.GONE
        binding.noRecordingsView.visibility = if (!empty) View.GONE else View.VISIBLE
        if (empty) binding.subtitleView.visibility = View.GONE
    }

    /**
     * The transition is begun before the margins change so the change animates; in DATES mode the
     * navigation is toggled first when the sidebar is enabled.
     */
    suspend fun applyMode(collapseSidebar: Boolean, unfocusTabs: Boolean) {
        if (uiMode == UiMode.DATES && settings.enabled) {
            toggleNavigation(true)
        }
        if (unfocusTabs) {
            FeatureFlags.withNextFrame {}
            val transition = createFadeBoundsTransition()
            transition.setInterpolator(fastOutSlowInInterpolator())
            transition.setDuration(350L)
            transition.addTarget(binding.rowsGrid)
            transition.addTarget(binding.secondaryGrid)
            transition.addTarget(binding.emptyView)
            transition.addListener(ModeTransitionListener(this))
            beginDelayedTransition(binding.browseFrame, transition)
        }
        val margin = getDimenPxFromHostAlt(R.dimen.dimen0058, this)
        val sidebarWidth = if (settings.enabled) getDimenPxFromHostAlt(R.dimen.dimen0586, this) else 0
        // Example with margin 40 and sidebar 200: DATES gives rowsGrid (200, 0) and rootLayout
        // (240, -240); RECORDINGS gives rowsGrid (-40, 0) and rootLayout (0, 0). Without the
        // sidebar the sidebar width is 0.
        when (uiMode) {
            UiMode.DATES -> {
                setHorizontalMargins(binding.rowsGrid, sidebarWidth, 0)
                val offset = margin + sidebarWidth
                setHorizontalMargins(binding.rootLayout, offset, -offset)
            }
            UiMode.RECORDINGS -> {
                setHorizontalMargins(binding.rowsGrid, -margin, 0)
                setHorizontalMargins(binding.rootLayout, 0, 0)
            }
        }
        if (collapseSidebar) requestInitialFocus()
        // view is checked again because this runs after suspending; a change into RECORDINGS
        // without animation turns the sidebar navigation off and collapses it.
        if (!unfocusTabs && view != null && uiMode == UiMode.RECORDINGS && settings.enabled) {
            toggleNavigation(false)
            collapseNavigation()
        }
    }

    /**
     * The channel lookup suspends, then the panel's bottom padding is chosen from whether
     * setTextOrHide left the subtitle visible: 40 when shown, 24 when hidden, both converted
     * through getDimenPxFromHost.
     */
    private suspend fun updateInfo(recording: RecordingForList) {
        val channelId = recording.channelId
        val subtitle = if (channelId == null) {
            ""
        } else {
            // A missing channel or a missing subtitle both become "".
            ChannelQueries.getChannelSubtitle(channelId) ?: ""
        }
        setTextOrHide(binding.subtitleView, subtitle, true)
        val panel = binding.emptyView
        val bottom = getDimenPxFromHost(if (binding.subtitleView.visibility == View.VISIBLE) 40 else 24, this)
        panel.setPadding(panel.paddingLeft, panel.paddingTop, panel.paddingRight, bottom)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // The listener lives from onCreate to onDestroy, longer than the view, so refresh is
        // skipped when no view exists; only the "customRecordingInfoCounter" key matters.
        if (view != null && key == "customRecordingInfoCounter") {
            refresh()
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears the foreground of view R.id.id0439 when the screen pauses.
        withView(this, R.id.id0439) { it.foreground = null }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(KEY_UI_MODE, uiMode)
    }

    override fun onStart() {
        super.onStart()
        setFullscreen(requireActivity(), false)
        // Loading restarts on every start, as onStop cancels it.
        updateJob = FeatureFlags.viewLifecycleScope(this).launch { recordingsViewModel.load() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPreferences.settings.registerPreferenceListener(this)
        // On a fresh start the mode follows settings.enabled and the info fragment is added once;
        // on recreation the fragment manager restores that child, so it is not added again and the
        // mode comes from the bundle.
        if (savedInstanceState == null) {
            uiMode = if (settings.enabled) UiMode.DATES else UiMode.RECORDINGS
            childFragmentManager.beginTransaction()
                .add(R.id.id00ee, ProgramInfoFragment.newInstanceWithArgs(4))
                .commit()
            return
        }
        uiMode = savedInstanceState.getSerializable(KEY_UI_MODE) as UiMode
    }

    /**
     * Only when the sidebar is enabled and focus is inside this view does back stay here: from
     * RECORDINGS it moves to DATES, and from DATES it marks the date and expands the navigation.
     * Otherwise false lets the host handle it.
     */
    override fun onBackPressed(): Boolean {
        if (super.onBackPressed()) return true
        if (settings.enabled) {
            val view = view
            if (view != null && view.hasFocus()) {
                if (uiMode == UiMode.RECORDINGS) {
                    setMode(UiMode.DATES, true, true, false)
                    return true
                }
                setItemsSelected(true)
                expandNavigation()
                return true
            }
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        // Matches the RECORDINGS margin from applyMode, so the first layout agrees with it before
        // applyMode runs.
        setHorizontalMargins(binding.rowsGrid, -getDimenPxFromHostAlt(R.dimen.dimen0058, this), 0)
        // Focus entering either grid switches the mode; setMode ignores an unchanged mode, so
        // moves inside one grid do nothing.
        binding.browseFrame.setOnChildFocusListener { child, _ ->
            if (child === binding.rowsGrid) {
                setMode(UiMode.DATES, false, true, false)
            } else if (child === binding.secondaryGrid) {
                setMode(UiMode.RECORDINGS, false, true, false)
            }
        }
        setOnClickLaunch(this, binding.actionButton) { showOptionsPopup(it) }
        recordingsViewModel.recordings.observe(viewLifecycleOwner) {
            // These runs are not kept in loadJob, so they are not cancelled by onResume or
            // refresh.
            FeatureFlags.viewLifecycleScope(this).launch { showRecordings() }
        }
        // force is true so applyMode runs although uiMode did not change; the sidebar collapses
        // only when it is not enabled.
        view.doOnLayout {
            onRefresh()
            setMode(uiMode, !settings.enabled, false, true)
        }
    }

    /**
     * The header above the lists: the screen's title, and both lines in the profile's text sizes as
     * the info panel beside them sets its own (ProgramInfoFragment.applyTextSizes).
     */
    private fun initViews() {
        binding.titleView.setText(R.string.str01f6)
        binding.titleView.textSize = DeviceProfile.profile.titleTextSize
        binding.subtitleView.textSize = DeviceProfile.profile.textSize.toFloat()
    }

    /**
     * STARTED and ABANDONED run on AppScope, which outlives this screen, and FINISHED queues work;
     * any other status only triggers the delayed rescroll.
     */
    override fun onDownloadStatusChanged(recordingId: Long, status: Int) {
        when (status) {
            DownloadStatus.STARTED -> {
                AppScope.instance.launch {
                    PlayerUtil.updateRecordingsCheckLocal(recordingId)
                }
            }
            DownloadStatus.FINISHED -> MediaUtils.enqueueRecordingWork(recordingId)
            DownloadStatus.ABANDONED -> {
                AppScope.instance.launch {
                    PlayerUtil.removeLocalRecording(recordingId)
                }
            }
        }
        // Give the database time to update
        view?.postDelayed({ scrollToToday() }, 100L)
    }

    override fun requestInitialFocus() {
        when (uiMode) {
            UiMode.DATES -> binding.rowsGrid.requestFocus()
            UiMode.RECORDINGS -> binding.secondaryGrid.requestFocus()
        }
    }

    /** The mode applied once the view is laid out (OneShotLayoutAction 8's form of the doOnLayout block). */
    fun applyModeAfterLayout() = setMode(uiMode, !settings.enabled, false, true)

    /**
     * Without a view nothing happens; the mode is stored at once but applied in a coroutine, and
     * force reapplies the same mode.
     */
    fun setMode(uiMode: UiMode, collapseSidebar: Boolean, unfocusTabs: Boolean, force: Boolean) {
        if (view != null && (this.uiMode != uiMode || force)) {
            this.uiMode = uiMode
            FeatureFlags.viewLifecycleScope(this).launch {
                applyMode(collapseSidebar, unfocusTabs)
            }
        }
    }

    /**
     * The checks run in order, so a recording both finished and in progress counts as 1, and 0
     * shows nothing; the same numbers come back to onRecordingAction as delete, stop and cancel.
     */
    fun showRecordingMenu() {
        if (!FeatureFlags.enabled) {
            MainNavigationKt.dismissFragment(this)
            return
        }
        val recording = getSelectedRecording() ?: return
        val recordingType = when {
            recording.isFinished -> 1
            recording.isInProgress -> 2
            recording.isUpcoming -> 3
            else -> 0
        }
        if (recordingType != 0) {
            DatePopups.show(childFragmentManager, recordingType, recording.recordingId)
        }
    }

    override fun onBackgroundChanged() {
        // Focus is only returned to the recordings grid while RECORDINGS is the mode.
        if (view != null && uiMode == UiMode.RECORDINGS) {
            requestInitialFocus()
        }
    }

    /** The recordings grid's selection changed (ResumeDispatcher 16): its info and date follow it. */
    fun updateSelection() = scrollToToday()

    /**
     * Follows the selected recording: it returns for an empty list, no selection or a header row,
     * restarts the subtitle lookup, then selects the recording's date in rowsGrid.
     */
    private fun scrollToToday() {
        val recordingsAdapter = binding.secondaryGrid.adapter as? ChannelListAdapter ?: return
        val position = binding.secondaryGrid.selectedPosition
        if (recordingsAdapter.itemCount == 0 || position == -1) return
        val row = recordingsAdapter.currentList.getOrNull(position) as? RecordingListItem ?: return
        val recording = row.recording
        scrollJob?.cancel()
        scrollJob = FeatureFlags.viewLifecycleScope(this).launch { updateInfo(recording) }
        val datesAdapter = binding.rowsGrid.adapter as? RecordingDatesAdapter ?: return
        // The day comes from the start time in the system zone: a recording starting at 23:30 UTC
        // on a device at UTC+2 falls under the next day's date.
        val date = LocalDateTime.ofInstant(
            Instant.ofEpochSecond(recording.startSeconds),
            ZoneId.systemDefault()
        ).toLocalDate()
        val count = datesAdapter.itemCount
        for (i in 0 until count) {
            if (datesAdapter.currentList.getOrNull(i) == date) {
                // Only set when different, avoiding another selection event and its
                // setItemsSelected call; when no date matches, the date grid is left as it is.
                if (binding.rowsGrid.selectedPosition != i) {
                    binding.rowsGrid.selectedPosition = i
                }
                return
            }
        }
    }

    /**
     * Both onResume and refresh replace any showRecordings run still going.
     */
    override fun onResume() {
        super.onResume()
        loadJob?.cancel()
        loadJob = FeatureFlags.viewLifecycleScope(this).launch { showRecordings() }
    }

    override fun refresh() {
        super.refresh()
        loadJob?.cancel()
        loadJob = FeatureFlags.viewLifecycleScope(this).launch { showRecordings() }
    }

    /** Shows the recordings again (TypedWrapper kind 17: focus entering the screen from above). */
    fun reload() = refresh()

    override fun onStop() {
        super.onStop()
        updateJob?.cancel()
    }

    /**
     * Order: dismiss when FeatureFlags.enabled is false; nothing without a selection; an
     * unfinished scheduled recording with channelInfo opens the editor for its id, any other
     * unfinished one opens the menu; a finished one needs storage access before playing.
     */
    fun onPlayPressed() {
        if (!FeatureFlags.enabled) {
            MainNavigationKt.dismissFragment(this)
            return
        }
        val recording = getSelectedRecording() ?: return
        if (!recording.isFinished) {
            if (recording.channelInfo != null && recording.status == RecordingStatus.SCHEDULED) {
                openRecordingEditor(null, "", "", 0L, 0L, recording.recordingId)
                return
            }
            showRecordingMenu()
            return
        }
        // Finished recordings need permission group 2 before playing. Where it can't be requested
        // (Android 11 on), the all-files access screen (DownloadActivity) opens instead.
        if (!FeatureFlags.hasStorageAccess()) {
            if (FeatureFlags.canRequestStorage()) {
                val fragmentManager = childFragmentManager
                val payload = SignatureData.bytes
                if (payload != null && ((payload[412] - ReferenceData.getBytes()[412]).toByte().toInt() != 118 ||
                            F.sM1eT(412) != payload[419] + 73)
                ) {
                    var i = RuntimeInfo.counter
                    while (i.toDouble() != RuntimeInfo.counter + 0.1) {
                        i++
                    }
                    val value = payload.getOrNull(48616 * i)?.toInt() ?: RuntimeInfo.counter++
                    RuntimeInfo.counter = value
                    unnamed.enabled
                } else {
                    RuntimeInfo.verify()
                }
                FeatureFlags.startActivity(this, DownloadActivity::class.java, null)
                return
            }
            // The launcher's answer calls onPlayPressed again, so the play continues once access
            // is granted.
            FeatureFlags.requestPermissions(permissionLauncher, FeatureFlags.permissionsFor(2))
            return
        }
        val recordingId = recording.recordingId
        val mainActivity = activity as? MainActivity ?: return
        if (!FeatureFlags.enabled) {
            ActivationPrompt.show(mainActivity)
            return
        }
        // Runs on the activity's lifecycleScope on Dispatchers.IO, so playback starts even if this
        // fragment goes away.
        mainActivity.lifecycleScope.launch(Dispatchers.IO) {
            mainActivity.playRecording(recordingId)
        }
    }

    /** A yes in the recording's question (DatePopups): delete, stop or cancel it by its type. */
    override fun onRecordingAction(type: Int, recordingId: Long) {
        when (type) {
            1 -> presenter.deleteRecording(recordingId)
            2 -> RecordingManager.stopRecording(recordingId)
            3 -> RecordingManager.cancelScheduled(recordingId)
        }
    }

    /**
     * Null when there is no adapter yet, the position is -1 or out of range, or the selected row
     * is a date header.
     */
    private fun getSelectedRecording(): RecordingForList? {
        val adapter = binding.secondaryGrid.adapter as? ChannelListAdapter
        val item = adapter?.currentList?.getOrNull(binding.secondaryGrid.selectedPosition)
        return (item as? RecordingListItem)?.recording
    }

    override fun onRefresh() {
        // The date grid and rootLayout are shown only while isPlaybackActive(false) is true; their
        // elevation is 0 then and otherwise 2 converted through getDimenFloatFromHost.
        val playbackActive = isPlaybackActive(false)
        binding.rowsGrid.isVisible = playbackActive
        binding.rootLayout.isVisible = playbackActive
        val elevation = if (playbackActive) 0f else getDimenFloatFromHost(2, this)
        binding.rowsGrid.elevation = elevation
        binding.rootLayout.elevation = elevation
        presenter.onRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        AppPreferences.settings.unregisterPreferenceListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the view-bound load with the view; updateJob is cancelled earlier, in onStop.
        loadJob?.cancel()
    }

    /** Called by ModeTransitionListener when the mode change has finished moving the panels. */
    fun onModeTransitionEnd() {
        if (view == null) return
        // Rebinds every row once the panels have settled in their new place.
        binding.rowsGrid.adapter?.notifyDataSetChanged()
        binding.secondaryGrid.adapter?.notifyDataSetChanged()
    }

    fun setItemsSelected(selected: Boolean) {
        // false clears the mark on every attached date view; true marks the selected position's
        // view if it is attached, without clearing others.
        if (!selected) {
            val datesGrid: ViewGroup = binding.rowsGrid
            for (child in datesGrid.children) {
                child.isSelected = false
            }
            return
        }
        val datesGrid = binding.rowsGrid
        val holder = datesGrid.findViewHolderForAdapterPosition(datesGrid.selectedPosition)
        holder?.itemView?.isSelected = true
    }

    // The recording rows' actions (RecordingItemViewHolder): a click plays the focused recording,
    // its button and a long press open the recording's menu.
    fun onRecordingClicked(view: View) = onPlayPressed()

    /** Asks for the storage permissions a finished recording's playback needs (permission group 2); the answer retries the play. */
    fun requestStoragePermission() = FeatureFlags.requestPermissions(permissionLauncher, FeatureFlags.permissionsFor(2))

    /**
     * The row's button and a long press both open the same menu as the grid's menu callback.
     */
    fun onRecordingButtonClicked(view: View) = showRecordingMenu()

    fun onRecordingLongClicked(view: View) = showRecordingMenu()
}
