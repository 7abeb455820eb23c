package unnamed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import ar.zalvilin.tv.base.ui.view.CustomVerticalGridView
import com.jkqyt.tivi.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HistoryProgramsFragment : BaseBrowseFragment(R.layout.layout0048) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the child manager restores the details fragment, so it is added only on
        // first creation to avoid a duplicate.
        if (savedInstanceState == null) {
            val transaction = childFragmentManager.beginTransaction()

            transaction.add(R.id.id00ee, ProgramInfoFragment.newInstanceWithArgs(6))

            transaction.commit()
        }
    }

    val viewModel: ProgramViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Scoped to the activity, so this instance is shared with the activity's other fragments.
        ViewModelProvider(requireActivity())[ProgramViewModel::class.java]
    }

    val b: FragmentHistoryProgramsBinding by FragmentViewBindingDelegate(FragmentHistoryProgramsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initJob()

        b.container.setOnFocusSearchListener(this::onFocusSearch)
        b.container.setOnRequestFocusInDescendantsListener { direction, previouslyFocusedRect ->
            b.grid.requestFocus(direction, previouslyFocusedRect)
        }

        // The first load waits until the header has been laid out.
        awaitLaidOut(this, b.header) { loadHistoryItems() }

        viewModel.cacheByUrl.observe(viewLifecycleOwner) {
            // Cancelling the previous load stops an older list from being submitted after a newer
            // one.
            refreshJob?.cancel()
            refreshJob = viewLifecycleOwner.lifecycleScope.launch { loadHistoryItems() }
        }

        // This runs after the current message, and calls initJob again only if the selector is
        // still not initialized.
        this.view?.post {
            if (!isSelectorInitialized) {
                initJob()
            }
        }
    }

    var initJob: Job? = null

    /** The profile whose text sizes the header has; set by initJob. */
    lateinit var selector: CardState
    val isSelectorInitialized: Boolean get() = ::selector.isInitialized

    /**
     * The header's subtitle line in the profile's text size, as the recordings screen sets its
     * header (initViews); run again after the first layout if it has not run yet.
     */
    fun initJob() {
        selector = DeviceProfile.profile
        b.subtitle.textSize = selector.textSize.toFloat()
    }
    var loadJob: Job? = null
    var refreshJob: Job? = null

    /**
     * Called before the list is built again for changed data: a context menu opened on a row of the
     * old list is closed, so it cannot act on a row that is gone.
     */
    fun clearState() {
        popupMenu?.dismiss()
        popupMenu = null
    }

    val detailsViewModel: ProgramInfoFragment by lazy(LazyThreadSafetyMode.NONE) {
        childFragmentManager.findFragmentById(R.id.id00ee) as ProgramInfoFragment
    }

    suspend fun updateSubtitle(program: HistoryProgram) {
        val subtitle: String? = ChannelQueries.getChannelSubtitle(program.channelId)
        setTextOrHide(b.subtitle, subtitle, true)
        val view = b.progress
        // The bottom padding is 40dp when the subtitle shows and 24dp when it is gone.
        val bottom = getDimenPxFromHost(if (b.subtitle.visibility == View.VISIBLE) 40 else 24, this)
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
    }

    fun getSelectedProgram(): ProgramData2? {
        val adapter = b.grid.adapter as? ActionListAdapter
        val items = adapter?.differ?.currentList
        val selectedItem = if (adapter != null && items != null) (CollectionUtils.getOrNull(
            b.grid.selectedPosition, items
        ) as ListItem2?) else null

        return (selectedItem as? HistoryProgramItem)?.program
    }

    override fun onStart() {
        super.onStart()
        // Cancelling first keeps only one two-minute timer running.
        loadJob?.cancel()

        loadJob = lifecycleScope.launch { loadHistory() }
    }

    override fun onStop() {
        super.onStop()

        loadJob?.cancel()

        // onPause has already cancelled the timer, so this starts a fresh two-minute countdown
        // after stopping.
        loadJob = lifecycleScope.launch { loadHistory() }
    }

    override fun onRefresh() {
        FocusUtils.resetFocus(this, b.container)

        detailsViewModel.onRefresh()
    }

    private fun onFocusSearch(view: View?, direction: Int): View? {
        return if (!isAdded) {
            null
        } else {
            // Focus is redirected only while no fragment sits in id0080.
            if (childFragmentManager.findFragmentById(R.id.id0080) == null) {
                val directions = if (direction == View.FOCUS_RIGHT) View.FOCUS_DOWN else direction
                val adapter = b.grid.adapter as? ActionListAdapter
                val data = adapter?.differ?.currentList
                val updatedView =
                    if (adapter != null && data != null && CustomVerticalGridView.getFocusedChild(
                            b.grid
                        ) == null
                    ) {
                        adapter.currentProgramItem()?.let {
                            if ((data[data.size - 1] as ListItem2).isSameItem(it)) data[data.size - 2] as ListItem2 else it
                        }?.let { adapter.findChildAtPosition(adapter.positionOf(it, data)) }
                    } else view
                val next = b.grid.focusSearch(updatedView, directions)

                if (next != null) next else null
            } else return null
        }
    }

    override fun onPause() {
        super.onPause()
        this.loadJob?.cancel()
    }

    /** The screen's views, for the focus search of its list, header and details panel. */
    fun getBinding(): FragmentHistoryProgramsBinding = b

    companion object {
        /** The delegated-property slots that the Java helpers read (only so the class is initialized). */
        @JvmField
        val delegatedProperties = arrayOf<ChainSlot>()

        /** The same slots under the name the coroutine lambdas read. */
        @JvmField
        val slots = delegatedProperties
    }
}
