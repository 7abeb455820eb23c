package ar.zalvilin.core.data.network.stalker

import com.google.gson.annotations.SerializedName

/** The answer of vod get_ordered_list with a movie_id and a season_id: the episodes of a season. */
data class EpisodesResponse(
    @JvmField @SerializedName("js") val js: Page<VodItem>? = null,
)
