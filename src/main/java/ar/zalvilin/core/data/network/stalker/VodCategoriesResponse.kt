package ar.zalvilin.core.data.network.stalker

import com.google.gson.annotations.SerializedName

/** The answer of vod (or series) get_categories: the movie or series groups. */
data class VodCategoriesResponse(
    @JvmField @SerializedName("js") val js: List<Genre>? = null,
)
