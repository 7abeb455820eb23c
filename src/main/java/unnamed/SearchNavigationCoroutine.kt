/*
 * Routes the app after a search result is picked. It readies the player, collapses navigation and
 * asks the current player controller through canSwitchTo whether to skip the remote load. The
 * guide's loaded state and the search-screen preference then choose one of three outcomes: pop to
 * the root, swap the search fragment for the guide on the back stack, or refresh the search lists
 * in place. Unless the load was skipped, it then awaits the player fragment and passes it that
 * routing choice.
 */
package unnamed

import android.view.View
import ar.zalvilin.tv.ui.MainActivity
import ar.zalvilin.tv.ui.fragmentManager
import ar.zalvilin.tv.ui.remove
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

class SearchNavigationCoroutine(
    private val activity: MainActivity,
    private val requestId: Long,
    private val pageSource: ChannelGroupData,
    private val scope: ActionCallback?
) {

    suspend fun invokeSuspend() {
        activity.ensurePlayerReady()
        MainActivity.applyNavigationMode(activity, NavigationMode.NAVIGATION_COLLAPSED, false, 4)
        activity.setNavigationExpandedOnBack = false
        val playerFragment = activity.getPlayerController()
        // True only when a controller exists and canSwitchTo returns false; with no controller it
        // is false, so loadRemoteData runs.
        val tvGuidePlaying = playerFragment != null && !playerFragment.canSwitchTo(requestId, pageSource, scope, true)
        if (!tvGuidePlaying) {
            MainNavigationKt.loadRemoteData(requestId, pageSource, scope, 8)
        }
        val tvGuide = activity.getTvGuideFragment() ?: return
        val playing = tvGuide.isLoaded()
        // The search screen is kept only when the preference asks for it
        val homeToTvGuide = !(AppSettings.preferSearchScreen && (!tvGuidePlaying || !playing))
        if (homeToTvGuide) {
            if (playing) {
                AndroidScopes.exitToRoot(activity.fragmentManager())
            } else {
                MainActivity.exitPlayerMode(activity, false, !tvGuidePlaying)
                MainActivity.applyExitTransition(activity)
                val transaction = activity.fragmentManager().beginTransaction()
                transaction.setReorderingAllowed(true)
                transaction.remove(activity.fragmentManager().findFragmentByTag("search"))
                MainActivity.hideGuideIfInvisible(activity, transaction, tvGuide)
                transaction.addToBackStack("back_stack_tv_guide")
                transaction.commit()
            }
        } else if (!playing) {
            tvGuide.view?.visibility = View.VISIBLE
            MainActivity.exitPlayerMode(activity, false, !tvGuidePlaying)
            val search = activity.fragmentManager().findFragmentByTag("search") as SearchFragment
            if (search.view != null) {
                search.loading = false
                search.onRefresh()
                search.restoreFocus()
                search.getBinding().firstResultsList.adapter?.notifyDataSetChanged()
                search.getBinding().secondResultsList.adapter?.notifyDataSetChanged()
                search.getBinding().thirdResultsList.adapter?.notifyDataSetChanged()
                search.getBinding().fourthResultsList.adapter?.notifyDataSetChanged()
                search.getBinding().fifthResultsList.adapter?.notifyDataSetChanged()
            }
            delay(10.milliseconds)
        }
        if (tvGuidePlaying) {
            return
        }
        // Reached only when loadRemoteData ran; a null result skips the selection update.
        val resumedPlayer = activity.awaitPlayerFragment() as PlayerFragment?
        resumedPlayer?.updateSelection(homeToTvGuide, scope)
    }
}
