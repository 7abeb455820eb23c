package ar.zalvilin.core.data.network.stalker

import com.google.gson.annotations.SerializedName

/** The answer of vod get_genres_by_category_alias. */
data class VodGenresResponse(
    @JvmField @SerializedName("js") val js: List<Genre>? = null,
)
