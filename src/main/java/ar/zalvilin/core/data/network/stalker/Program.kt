package ar.zalvilin.core.data.network.stalker

import ar.zalvilin.core.util.annotation.ForceToLongNotNull
import com.google.gson.annotations.SerializedName

/** One programme of the portal's guide; the times are in seconds since 1970. */
data class Program(
    @JvmField @SerializedName("ch_id") val channelId: String? = null,
    @JvmField @SerializedName("name") val name: String? = null,
    @JvmField @SerializedName("descr") val description: String? = null,
    @JvmField @SerializedName("category") val category: String? = null,
    @JvmField @field:ForceToLongNotNull @SerializedName("start_timestamp") val startTimestamp: Long = 0L,
    @JvmField @field:ForceToLongNotNull @SerializedName("stop_timestamp") val stopTimestamp: Long = 0L,
)
