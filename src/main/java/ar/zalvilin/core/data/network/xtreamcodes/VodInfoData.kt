package ar.zalvilin.core.data.network.xtreamcodes

import ar.zalvilin.core.util.annotation.ForceToFloat
import ar.zalvilin.core.util.annotation.ForceToInt
import ar.zalvilin.core.util.annotation.ForceToList
import com.google.gson.annotations.SerializedName

/** The "info" part of get_vod_info: the movie's details. durationSecs is its length in seconds. */
data class VodInfoData(
    @JvmField @SerializedName("name") val name: String? = null,
    @JvmField @SerializedName("o_name") val originalName: String? = null,
    @JvmField @SerializedName("movie_image") val movieImage: String? = null,
    @JvmField @SerializedName("plot") val plot: String? = null,
    @JvmField @SerializedName("cast") val cast: String? = null,
    @JvmField @SerializedName("director") val director: String? = null,
    @JvmField @SerializedName("genre") val genre: String? = null,
    @JvmField @SerializedName("releasedate") val releaseDate: String? = null,
    @JvmField @field:ForceToInt @SerializedName("duration_secs") val durationSecs: Int? = null,
    @JvmField @field:ForceToFloat @SerializedName("rating") val rating: Float? = null,
    @JvmField @field:ForceToList @SerializedName("backdrop_path") val backdropPath: List<String>? = null,
    @JvmField @SerializedName("youtube_trailer") val youtubeTrailer: String? = null,
)
