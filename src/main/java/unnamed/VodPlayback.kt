package unnamed

import androidx.lifecycle.lifecycleScope
import ar.zalvilin.tv.ui.MainActivity
import kotlinx.coroutines.launch

/**
 * Plays a movie or episode link that a screen has built (PlaybackSuspendLambda variants 4 and 5).
 * Reading: the link goes to the main screen's player, as MainActivity.playRecording does.
 */
fun BaseFragment.showResult(link: String, title: String?) {
    val activity = activity as? MainActivity ?: return
    activity.lifecycleScope.launch {
        val player = activity.attachPlayerFragment() ?: run {
            activity.ensureTvGuideVisible()
            activity.attachPlayerFragment()
        }
        player?.playVod(link, title)
    }
}
