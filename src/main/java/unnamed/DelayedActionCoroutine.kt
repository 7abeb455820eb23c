/*
 * Suspending PlayerHostFragment helpers that wait, then act: a short toast after 500 ms, or
 * keep-screen-on after 10 seconds.
 */
package unnamed

import android.view.WindowManager
import com.jkqyt.tivi.R
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

internal suspend fun PlayerHostFragment.delayedShowToast() {
    delay(500.milliseconds)
    showShortToast(requireContext(), R.string.str0357)
}

internal suspend fun PlayerHostFragment.delayedKeepScreenOn() {
    delay(10.seconds)
    // Does nothing when there is no activity or window.
    getActivity()?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}
