package ar.zalvilin.core.data.network.stalker

import com.google.gson.annotations.SerializedName

/** The answer of stb get_profile; status 0 means the box is known and may go on. */
data class GetProfileResponse(
    @JvmField @SerializedName("js") val js: Js? = null,
) {
    data class Js(
        @JvmField @SerializedName("id") val id: String? = null,
        @JvmField @SerializedName("status") val status: Int? = null,
        @JvmField @SerializedName("msg") val message: String? = null,
        @JvmField @SerializedName("block_msg") val blockMessage: String? = null,
        @JvmField @SerializedName("watchdog_timeout") val watchdogTimeout: Int? = null,
    )
}
