@file:JvmName("RecordingsFactory")

package unnamed

import android.os.Bundle

/**
 * Makes the recordings screen with its argument: the one flag that the main activity's navigation
 * hands every screen (NavigationArgs), under the key "args", as MoviesFactory and TvGuideFactory put
 * it.
 */
fun BooleanUtils.Companion.createRecordingsFragment(isOpenedFromNavigation: Boolean): RecordingsFragment {
    val fragment = RecordingsFragment()
    val arguments = Bundle()
    arguments.putParcelable("args", NavigationArgs(isOpenedFromNavigation))
    fragment.arguments = arguments
    return fragment
}
