@file:JvmName("RecordingsFactory")

package unnamed

import android.os.Bundle

/**
 * Makes the recordings screen with its argument under the key "args": TimedToggleArgs, whose flag
 * is the one that the main activity's navigation hands every screen (opened from the navigation)
 * and whose time is the recording to select (0: none), as RecordingsFragment reads them.
 */
fun BooleanUtils.Companion.createRecordingsFragment(isOpenedFromNavigation: Boolean): RecordingsFragment {
    val fragment = RecordingsFragment()
    val arguments = Bundle()
    arguments.putParcelable("args", TimedToggleArgs(isOpenedFromNavigation, 0L))
    fragment.arguments = arguments
    return fragment
}
