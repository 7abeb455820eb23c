package unnamed

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

/** The list screens' panel as their onRefresh sets it when the player behind them changes. */
object FocusUtils {

    /**
     * As the recordings and my-list screens set their panels: shown while a player plays behind
     * the screen, flat then, lifted 2 dp otherwise.
     */
    @JvmStatic
    fun resetFocus(fragment: Fragment, panel: View) {
        val playbackActive = fragment.isPlaybackActive(false)
        panel.isVisible = playbackActive
        panel.elevation = if (playbackActive) 0f else getDimenFloatFromHost(2, fragment)
    }
}
