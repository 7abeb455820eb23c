package ar.zalvilin.core.data.network.stalker

import ar.zalvilin.core.util.annotation.ForceToIntNotNull
import ar.zalvilin.core.util.annotation.ForceToLong
import ar.zalvilin.core.util.annotation.ForceToString
import com.google.gson.annotations.SerializedName

/**
 * One entry of itv get_all_channels / get_ordered_list. [id] is the channel's genre id and
 * [channelId] its own id; cmd is what create_link turns into a stream address. archiveDuration is
 * in hours and counts only when archive is 1.
 */
data class Channel(
    @JvmField @field:ForceToLong @SerializedName("id") val channelId: Long? = null,
    @JvmField @field:ForceToString @SerializedName("tv_genre_id") val id: String? = null,
    @JvmField @SerializedName("name") val name: String? = null,
    @JvmField @SerializedName("cmd") val cmd: String? = null,
    @JvmField @SerializedName("logo") val logo: String? = null,
    @JvmField @SerializedName("xmltv_id") val xmltvId: String? = null,
    @JvmField @field:ForceToIntNotNull @SerializedName("tv_archive") val archive: Int = 0,
    @JvmField @field:ForceToIntNotNull @SerializedName("tv_archive_duration") val archiveDuration: Int = 0,
)
