package unnamed

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import ar.zalvilin.tv.ui.MainActivity
import com.jkqyt.tivi.R
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import unnamed.ProgramInfoFragment.Companion.newInstanceWithArgs

class RemindersFragment : BaseBrowseFragment(R.layout.layout0053) {

    val b by viewBinding(FragmentRemindersBinding::bind)

    /** The view binding under the getter name Java callers use (ChannelSelectionContinuation). */
    fun getBinding(): FragmentRemindersBinding = b
    /**
     * The reminders list (DatabaseViewModel, ViewModelSupplier2 0). Public for the delete
     * confirmation (ConfirmDialogFragment2), which launches the delete in its scope.
     */
    val parentViewModel: DatabaseViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelSupplier2(this, 0).getData() as DatabaseViewModel }
    /** The info panel added in onCreate (ViewModelSupplier2 1, as the history screen finds its own). */
    val reminderViewModel: ProgramInfoFragment by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelSupplier2(this, 1).getData() as ProgramInfoFragment
    }

    var upcomingAdapter: kotlinx.coroutines.Job? = null
    var pastAdapter: kotlinx.coroutines.Job? = null
    /** The load that the selected reminder started (ResumeDispatcher kind 17); the next selection cancels it. */
    var loadJob: kotlinx.coroutines.Job? = null
    @JvmField
    var isRefreshing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the child itself, so adding it again
        // would duplicate it.
        if (savedInstanceState != null) return
        // Allowing state loss keeps the commit from throwing if state was already saved.
        childFragmentManager.commit(allowStateLoss = true) {
            add(R.id.id00ee, newInstanceWithArgs(5))
        }
    }

    override fun onDialogResult(requestKey: Int, isSuccess: Boolean, result: Parcelable?) {
        super.onDialogResult(requestKey, isSuccess, result)
        if (requestKey == 0) {
            openEpgSettingsFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = VodRowAdapter(this)
        b.recyclerView.adapter = adapter
        // Focus passes over the day headings to the reminder rows (DispatchingLambda 25).
        b.recyclerView.setOnItemSelectableListener(DispatchingLambda(25, adapter) as (Int) -> Boolean)
        // A selection change shows the selected reminder (ResumeDispatcher 17: the header and the
        // info panel), as the other list screens hand their selection to their dispatcher.
        BaseBrowseFragment.setupGrid(this, b.recyclerView, ResumeDispatcher(17, this), null, 2)
        // Focus coming into the screen goes to the reminders list (FocusAction case 1).
        b.rootView.setOnRequestFocusInDescendantsListener { _, _ ->
            b.recyclerView.requestFocus()
            true
        }
        bindClick(b.contentView) { reminderViewModel.refresh() }

        parentViewModel.state.observe(viewLifecycleOwner) { state ->
            showReminders(state as List<ReminderForList>)
        }

        // Posted so the parent's focus call runs after this setup finishes.
        this.view?.post { (parentFragment as? BaseBrowseFragment)?.requestInitialFocus() }
    }

    override fun onBackgroundChanged() {
        // The binding needs a live view, so nothing is done when there is none.
        if (view != null) {
            b.searchButton.requestFocus()
        }
    }

    suspend fun updateHeader(reminder: ReminderForList) {
        val subtitle = ChannelQueries.getChannelSubtitle(reminder.channelId)

        b.statusText.setTextOrHide(subtitle, makeVisible = true)
        // Visibility is read after setTextOrHide, giving 40dp bottom padding with a subtitle and
        // 24dp without.
        b.headerView.updatePadding(
            bottom = dpToPx(
                if (b.statusText.isVisible) {
                    40
                } else {
                    24
                },
                this,
            ),
        )
    }

    override fun onRefresh() {
        reminderViewModel.refresh()
    }

    /**
     * The reminders, earliest first as DatabaseViewModel's query gives them, one row each, under a
     * heading (ProgramEvent) for each day they start on.
     */
    fun showReminders(reminders: List<ReminderForList>) {
        val rows = ArrayList<ChildEvent>()
        var day: java.time.LocalDate? = null
        for (reminder in reminders) {
            val start = java.time.Instant.ofEpochSecond(reminder.programStartSeconds)
                .atZone(java.time.ZoneId.systemDefault()).toLocalDate()
            if (start != day) {
                day = start
                rows.add(ProgramEvent(start))
            }
            rows.add(ReminderItem(reminder))
        }
        (b.recyclerView.adapter as? VodRowAdapter)?.submitList(rows)
    }

    /**
     * The rows keep their layout while a guide update is pending and no refresh runs, as the
     * guide's rows do (SwitchTask 15).
     */
    fun isLayoutLocked(): Boolean = ViewModelSupplier2(this, 2).getData() as Boolean

    /**
     * A reminder row gained or lost focus: its lines show it (activated), and a focused row's
     * reminder heads the screen (updateHeader), the last one asked for winning.
     */
    fun onItemFocusChanged(holder: CardViewHolder2, hasFocus: Boolean) {
        holder.binding.titleText.isActivated = hasFocus
        holder.binding.subtitleText.isActivated = hasFocus
        holder.binding.badgeText.isActivated = hasFocus
        if (!hasFocus) return
        val adapter = b.recyclerView.adapter as? VodRowAdapter ?: return
        val item = adapter.currentList.getOrNull(holder.bindingAdapterPosition) as? ReminderItem ?: return
        upcomingAdapter?.cancel()
        upcomingAdapter = viewLifecycleOwner.lifecycleScope.launch { updateHeader(item.reminder) }
    }

    /**
     * A reminder row chosen: the selected reminder's question, as ChannelSelectionContinuation
     * case 0 asks it (it returns at once, so it is run in place).
     */
    suspend fun onItemClick() {
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            ChannelSelectionContinuation(this, null, 0).invoke(b.recyclerView, continuation)
        }
    }

    /**
     * The TV guide page of the settings (MainSettingsFragment page 2), in the sliding panel the
     * navigation's settings button opens, when the EPG prompt (request 0) is answered.
     */
    fun openEpgSettingsFragment() {
        val mainActivity = activity as? MainActivity ?: return
        mainActivity.showSlidingPanel(SettingsFragmentFactory().apply { arguments = bundleOf("page" to 2) })
    }

    companion object {
        /** The screen's delegated properties (its view binding), as Java callers read them. */
        @JvmField
        val slots: Array<ChainSlot> = arrayOf(
            BindingProperty(RemindersFragment::class.java, "b", "getB()Lunnamed/FragmentRemindersBinding;")
        )
    }
}
