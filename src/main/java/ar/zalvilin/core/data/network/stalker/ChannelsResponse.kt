package ar.zalvilin.core.data.network.stalker

import com.google.gson.annotations.SerializedName

/** The answer of itv get_all_channels or get_ordered_list: one page of channels. */
data class ChannelsResponse(
    @JvmField @SerializedName("js") val js: Page<Channel>? = null,
)
