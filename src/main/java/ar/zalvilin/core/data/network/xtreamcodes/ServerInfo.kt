package ar.zalvilin.core.data.network.xtreamcodes

import ar.zalvilin.core.util.annotation.ForceToLong
import com.google.gson.annotations.SerializedName

/** The server part of the account answer; timezone is an id such as "Europe/Madrid". */
data class ServerInfo(
    @JvmField @SerializedName("url") val url: String? = null,
    @JvmField @SerializedName("port") val port: String? = null,
    @JvmField @SerializedName("server_protocol") val protocol: String? = null,
    @JvmField @SerializedName("timezone") val timezone: String? = null,
    @JvmField @field:ForceToLong @SerializedName("timestamp_now") val timestampNow: Long? = null,
)
