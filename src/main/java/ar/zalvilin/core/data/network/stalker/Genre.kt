package ar.zalvilin.core.data.network.stalker

import ar.zalvilin.core.util.annotation.ForceToString
import com.google.gson.annotations.SerializedName

/** One entry of itv get_genres (a channel group) or vod get_categories. */
data class Genre(
    @JvmField @field:ForceToString @SerializedName("id") val id: String? = null,
    @JvmField @SerializedName("title") val name: String? = null,
    @JvmField @SerializedName("alias") val alias: String? = null,
)
