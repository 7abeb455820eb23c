@file:JvmName("MainScreenNavigation")

package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import ar.zalvilin.tv.ui.MainActivity
import ar.zalvilin.tv.unlock.ui.UnlockPremiumActivity

/**
 * The main screen's sections as the player's and the guide's menus open them. A screen that is not
 * in the main activity has no sections to open, so the calls do nothing there.
 */

/** Opens the movies section (or tells that it is switched off). */
fun Fragment.showMovies() {
    (activity as? MainActivity)?.openNavigationTab(true)
}

/** Opens the series section (or tells that it is switched off). */
fun Fragment.closeRecordings() {
    (activity as? MainActivity)?.openNavigationTab(false)
}

/** Opens the recordings section, as the menus open the movies and series ones. */
fun Fragment.openRecordings() {
    switchToSection((activity as? MainActivity) ?: return) { it.getBinding().navRecordings }
}

/** Opens the "my list" section, as the menus open the movies and series ones. */
fun Fragment.showMyList() {
    switchToSection((activity as? MainActivity) ?: return) { it.getBinding().navMyList }
}

/** Opens the programmes watched lately, over the current section as a searched screen opens. */
fun Fragment.showHistoryPrograms() {
    (activity as? MainActivity)?.replaceFragment(HistoryProgramsFragment(), "history_programs")
}

/** Opens the search of the given type (the type that the search screen starts on). */
fun selectTab(searchType: Int, fragment: Fragment) {
    (fragment.activity as? MainActivity)?.openSearch(searchType)
}

/** Slides panel in over the main screen (the player menu's sleep timer, its digest). */
fun Fragment.showSlidingPanel(panel: SlidingFragment) {
    (activity as? MainActivity)?.showSlidingPanel(panel)
}

/**
 * Slides in the options of the channel playing (its playback settings, its blocking) in its group:
 * the panel reads both from its "args", as the player menu's "channel options" entry opens it.
 */
fun Fragment.openProgramDetail(channelId: Long, group: ChannelGroupData) {
    val panel = VerticalGridFragment()
    panel.arguments = Bundle().apply { putParcelable("args", ParcelableRefTime(channelId, group)) }
    showSlidingPanel(panel)
}

/**
 * Opens the recording editor (ScheduleActivity): a new schedule of the channel's programme, or
 * the recording recordingId to change, as the editor reads them (ParcelableTimedPair).
 */
fun Fragment.openRecordingEditor(
    channelId: Long?, channelName: String, customName: String, startSeconds: Long, stopSeconds: Long,
    recordingId: Long?
) {
    val args = ParcelableTimedPair(channelId, channelName, customName, startSeconds, stopSeconds, recordingId)
    FeatureFlags.startActivity(this, ScheduleActivity::class.java, args)
}

/** Opens the screen that unlocks the premium features (the settings' "unlock premium" entry). */
fun Fragment.openPremium() {
    FeatureFlags.startActivity(this, UnlockPremiumActivity::class.java, null)
}

/** The Kotlin form of [MainNavigationKt.isRecordingsShowing]. */
fun Fragment.isRecordingsShowing(): Boolean = MainNavigationKt.isRecordingsShowing(this)

/**
 * Switches the main screen to a section as [MainActivity.openNavigationTab] does: the screens over
 * it close, and the new one comes in animated without the old one's saved state.
 */
private inline fun switchToSection(activity: MainActivity, button: (MainActivity) -> NavButton) {
    activity.setNavigationExpandedOnBack = false
    activity.clearFragments(false)
    MainActivity.switchFragment(activity, button(activity), 12)
}
