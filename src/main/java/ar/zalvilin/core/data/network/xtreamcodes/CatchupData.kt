package ar.zalvilin.core.data.network.xtreamcodes

import ar.zalvilin.core.util.annotation.ForceToInt
import ar.zalvilin.core.util.annotation.ForceToIntNotNull
import com.google.gson.annotations.SerializedName

/**
 * The catch-up part of a get_live_streams entry, read on its own when only the archive days of
 * the channels of a plain M3U playlist on an Xtream Codes server are wanted.
 */
data class CatchupData(
    @JvmField @field:ForceToIntNotNull @SerializedName("stream_id") val streamId: Int = 0,
    @JvmField @field:ForceToInt @SerializedName("tv_archive_duration") val archiveDuration: Int? = null,
)
