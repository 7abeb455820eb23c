package ar.zalvilin.core.data.network.stalker

import com.google.gson.annotations.SerializedName

/** The answer of itv get_genres: the channel groups. */
data class GenresResponse(
    @JvmField @SerializedName("js") val js: List<Genre>? = null,
)
