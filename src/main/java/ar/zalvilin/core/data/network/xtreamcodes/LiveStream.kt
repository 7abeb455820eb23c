package ar.zalvilin.core.data.network.xtreamcodes

import ar.zalvilin.core.util.annotation.ForceToIntNotNull
import ar.zalvilin.core.util.annotation.ForceToString
import ar.zalvilin.core.util.annotation.TrimmedString
import com.google.gson.annotations.SerializedName

/**
 * One entry of get_live_streams: a channel. Its address is serverUrl/live/user/password/streamId.ext;
 * tvArchiveDuration is the number of days of catch-up the server keeps.
 */
data class LiveStream(
    @JvmField @field:ForceToIntNotNull @SerializedName("stream_id") val streamId: Int = 0,
    @JvmField @field:TrimmedString @SerializedName("name") val name: String? = null,
    @JvmField @SerializedName("stream_icon") val streamIcon: String? = null,
    @JvmField @field:TrimmedString @SerializedName("epg_channel_id") val epgChannelId: String? = null,
    @JvmField @field:ForceToString @SerializedName("category_id") val categoryId: String? = null,
    @JvmField @field:ForceToIntNotNull @SerializedName("tv_archive") val tvArchive: Int = 0,
    @JvmField @field:ForceToIntNotNull @SerializedName("tv_archive_duration") val tvArchiveDuration: Int = 0,
)
