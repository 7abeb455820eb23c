package unnamed

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import ar.zalvilin.tv.ui.MainActivity
import com.jkqyt.tivi.R
import unnamed.ProgramInfoFragment.Companion.newInstanceWithArgs

class RemindersFragment : BaseBrowseFragment(R.layout.layout0053) {

    val b by viewBinding(FragmentRemindersBinding::bind)
    private val parentViewModel: DatabaseViewModel by viewModels()
    /** The info panel added in onCreate (as the history screen finds its own). */
    val reminderViewModel: ProgramInfoFragment by lazy(LazyThreadSafetyMode.NONE) {
        childFragmentManager.findFragmentById(R.id.id00ee) as ProgramInfoFragment
    }

    var upcomingAdapter: kotlinx.coroutines.Job? = null
    var pastAdapter: kotlinx.coroutines.Job? = null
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
        b.recyclerView.adapter = VodRowAdapter(this)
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
     * The TV guide page of the settings (MainSettingsFragment page 2), in the sliding panel the
     * navigation's settings button opens, when the EPG prompt (request 0) is answered.
     */
    fun openEpgSettingsFragment() {
        val mainActivity = activity as? MainActivity ?: return
        mainActivity.showSlidingPanel(SettingsFragmentFactory().apply { arguments = bundleOf("page" to 2) })
    }

}

