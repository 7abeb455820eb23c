package ar.zalvilin.core.data.network.xtreamcodes

import com.google.gson.annotations.SerializedName

/**
 * The answer of get_vod_info: the movie's details in [info] and its stream in [movieData]. A
 * server without details sends an empty list for info, which reads as null.
 */
data class VodInfo(
    @JvmField @SerializedName("info") val info: VodInfoData? = null,
    @JvmField @SerializedName("movie_data") val movieData: VodStream? = null,
)
