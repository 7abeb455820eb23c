package ar.zalvilin.core.data.network.xtreamcodes

import ar.zalvilin.core.util.annotation.ForceToFloatNotNull
import ar.zalvilin.core.util.annotation.ForceToIntNotNull
import ar.zalvilin.core.util.annotation.ForceToLongNotNull
import ar.zalvilin.core.util.annotation.ForceToString
import ar.zalvilin.core.util.annotation.TrimmedString
import com.google.gson.annotations.SerializedName

/**
 * One entry of get_vod_streams: a movie, at serverUrl/movie/user/password/streamId.containerExtension.
 * addedTime is in seconds since 1970; rating is out of 10, 0 when the server has none.
 */
data class VodStream(
    @JvmField @field:ForceToIntNotNull @SerializedName("stream_id") val streamId: Int = 0,
    @JvmField @field:TrimmedString @SerializedName("name") val name: String? = null,
    @JvmField @SerializedName("stream_icon") val icon: String? = null,
    @JvmField @field:ForceToFloatNotNull @SerializedName("rating") val rating: Float = 0f,
    @JvmField @field:ForceToLongNotNull @SerializedName("added") val addedTime: Long = 0L,
    @JvmField @field:ForceToString @SerializedName("category_id") val categoryId: String? = null,
    @JvmField @SerializedName("container_extension") val containerExtension: String? = null,
)
