package unnamed

import androidx.fragment.app.Fragment
import ar.zalvilin.core.data.database.TvPlayerDatabase
import com.jkqyt.tivi.R
import kotlinx.coroutines.CoroutineScope

/*
 * The state of the audio offset screen (OffsetSettingsFragment: how far the sound is moved against
 * the picture, in ms), set by the player menu's audio offset as its panel opens
 * (PlayerFragment.audioOffsetPanel) and cleared as it closes (AudioOffsetPanel). No file held it;
 * written from that screen, the one reader.
 */

/** The offset kept for what plays (its channel's audio_offset); null: none kept. */
var latencyOffset: Int? = null

/** The audio output of the player that plays, which moves its sound by an offset at once; null: none. */
var exoPlayer: ForwardingAudioSink? = null

/** The channel whose offset the screen keeps; null: what plays keeps none. */
var offsetChannelId: Long? = null

/** The offset the screen's fourth button offers; no file sets one, so that button stays hidden. */
var release: Int? = null

/** The scope the screen keeps an offset in, so a click doesn't wait for the database: the application's. */
val backgroundScope: CoroutineScope
    get() = AppContext.getScope()

/** Keeps [offset] as the audio offset of the channel the screen is for (ContentDbCallLambda 0). */
suspend fun saveLatencyOffset(offset: Int) {
    val channelId = offsetChannelId ?: return
    val dao = TvPlayerDatabase.getInstance().channelDao()
    QueryRunner.performSuspending<Any?>(ContentDbCallLambda(offset, channelId, null, 0), dao.database, false, true)
}

/** The offset as the screen shows it, "+120 ms". */
fun Int.asLatencyOffset(fragment: Fragment): String = fragment.getString(R.string.player_audio_offset_value, this)

/** Moves the sound by [offsetMs] against the picture (the sink's position shift). */
fun ForwardingAudioSink.setLatencyOffset(offsetMs: Int) {
    setPositionOffsetMs(offsetMs)
}
