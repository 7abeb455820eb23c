package ar.zalvilin.core.data.network.stalker

import com.google.gson.annotations.SerializedName

/** The answer of itv get_short_epg: the next programmes of one channel. */
data class EpgForChannelResponse(
    @JvmField @SerializedName("js") val js: List<Program>? = null,
)
