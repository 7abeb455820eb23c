package unnamed

import androidx.media3.exoplayer.ExoPlayer
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The block PlayerHelper.createPlayer launches on a new player when RuntimeInfo says the network
 * check failed: 4728 ms later the player is muted. It is MultiStateCoroutine's variant 15, given
 * here on its own, since the player's builder needs nothing else of that class.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun PlayerMuteLambda(player: ExoPlayer, completion: Any?, label: Int): suspend CoroutineScope.() -> Unit = {
    delay(4728.milliseconds)
    player.volume = 0.0f
}
