package ar.zalvilin.core.data.network.stalker

import com.google.gson.annotations.SerializedName

/** The answer of itv get_epg_info: the programmes of every channel for the asked period, by channel id. */
data class EpgInfoResponse(
    @JvmField @SerializedName("js") val js: Js? = null,
) {
    data class Js(
        @JvmField @SerializedName("data") val data: Map<String, List<Program>>? = null,
    )
}
