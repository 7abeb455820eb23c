package ar.zalvilin.core.data.network.stalker

import com.google.gson.annotations.SerializedName

/** The answer of vod get_ordered_list with a movie_id: the seasons of a series. */
data class SeasonsResponse(
    @JvmField @SerializedName("js") val js: Page<Season>? = null,
)
