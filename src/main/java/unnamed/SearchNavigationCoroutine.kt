package unnamed

import android.view.View
import ar.zalvilin.tv.ui.MainActivity
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

class SearchNavigationCoroutine(
    private val activity: MainActivity,
    private val requestId: Long,
    private val pageSource: ChannelGroupData,
    private val scope: ActionCallback
) {

    suspend fun invokeSuspend() {
        activity.ensurePlayerReady()
        activity.applyUiMode(NavigationMode.NAVIGATION_COLLAPSED, false)
        activity.setNavigationExpandedOnBack = false
        val playerFragment = activity.getPlayerFragment()
        // True when a player fragment exists but declines the switch; only then is the remote load
        // skipped.
        val tvGuidePlaying = playerFragment != null && !playerFragment.canSwitchTo(requestId, pageSource, scope, true)
        if (!tvGuidePlaying) {
            loadRemoteData(requestId, pageSource, scope)
        }
        // Without a TV guide fragment the method ends here and no navigation result is delivered.
        val tvGuide = activity.getTvGuideFragment() ?: return
        val playing = tvGuide.isPlayerMode()
        // The search screen is kept only when the preference asks for it
        val homeToTvGuide = !(AppSettings.preferSearchScreen.orFalse() && (!tvGuidePlaying || !playing))
        // Example: with the preference set and the switch accepted, this is false, so search stays
        // even if the guide is in player mode.
        if (homeToTvGuide) {
            if (playing) {
                resetFragmentHost(activity.getPlayerFragmentHost())
            } else {
                activity.updatePlayerVisibility(playing = false, animateTheme = !tvGuidePlaying)
                activity.setupBackHandler()
                val transaction = FragmentTransactionRecord(activity.getPlayerFragmentHost())
                transaction.defaultFlag = true
                transaction.replaceFragment(activity.getPlayerFragmentHost().findFragmentByTag("search"))
                activity.switchFragment(transaction, tvGuide)
                transaction.addToBackStack("back_stack_tv_guide")
                transaction.commitAllowingStateLoss(true, true)
            }
        } else if (!playing) {
            tvGuide.rootView?.visibility = View.VISIBLE
            activity.updatePlayerVisibility(playing = false, animateTheme = !tvGuidePlaying)
            // Requires a fragment tagged "search"; the cast throws if it is absent or another
            // type.
            val search = activity.getPlayerFragmentHost().findFragmentByTag("search") as SearchFragment
            if (search.rootView != null) {
                search.loading = false
                search.onRefresh()
                search.restoreFocus()
                search.binding.firstResultsList.adapter?.notifyDataSetChanged()
                search.binding.secondResultsList.adapter?.notifyDataSetChanged()
                search.binding.thirdResultsList.adapter?.notifyDataSetChanged()
                search.binding.fourthResultsList.adapter?.notifyDataSetChanged()
                search.binding.fifthResultsList.adapter?.notifyDataSetChanged()
            }
            delay(10.milliseconds)
        }
        // A declined switch started no load, so there is no player result to await.
        if (tvGuidePlaying) {
            return
        }
        val resumedPlayer = activity.awaitPlayerFragment()
        resumedPlayer?.applyNavigationResult(homeToTvGuide, scope)
    }
}
