package unnamed

import android.view.View
import androidx.core.view.isVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/**
 * Coroutine body with two cases selected by [caseIndex]:
 * - 0: runs a suspending block through [CoroutineUtils.retryWithDelay], waits
 *   for the browse root to be laid out, hides the loading and error panels and
 *   starts syncing the current channel group, if there is one.
 * - 1: hides the spinner after a short delay.
 */
class OverlayLoadingLambda(
    val host: ChannelBrowseFragment,
    val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                CoroutineUtils.retryWithDelay(block = RetryBlock(1, null, 3))
                // The panels are hidden only once the root has been laid out.
                AnimationUtils.awaitLaidOut(host.binding.root, false)
                host.binding.loadingPanel.isVisible = false
                host.binding.errorPanel.isVisible = false

                val groupState = host.channelsViewModel.channelGroupState
                // With no current channel group, no sync starts.
                NativeBridge.getCachedGroup()?.let { group ->
                    groupState.startSync(group)
                }
            }
            else -> {
                // Hides the spinner after a short delay
                delay(250.milliseconds)
                // INVISIBLE keeps the spinner's layout space, unlike GONE.
                host.binding.spinner.visibility = View.INVISIBLE
            }
        }
    }
}
