/*
 * Gson model of a get_series_info answer. The series details, the episode lists keyed by season
 * number and the series id are each kept as parsed, and each is null when the server leaves it
 * out. The annotated fields are read through the adapters their annotations name, so the model
 * takes more than one JSON shape.
 */
package ar.zalvilin.core.data.network.xtreamcodes

import ar.zalvilin.core.util.annotation.EpisodesMap
import ar.zalvilin.core.util.annotation.ForceToInt
import ar.zalvilin.core.util.annotation.ForceToList
import com.google.gson.annotations.SerializedName

/**
 * The answer of get_series_info: the series details in [data] and its episodes by season number
 * in [seasons] (the "episodes" object; some servers send a list of lists).
 */
data class SeriesInfo(
    @JvmField @SerializedName("info") val data: Data? = null,
    @JvmField @field:EpisodesMap @SerializedName("episodes") val seasons: Map<String, List<Episode>>? = null,
    @JvmField @field:ForceToInt @SerializedName("series_id") val xcId: Int? = null,
) {
    /**
     * The series details under "info". The JSON key releaseDate is stored in year as the server's
     * text, with no parsing.
     */
    data class Data(
        @JvmField @SerializedName("name") val name: String? = null,
        @JvmField @field:ForceToList @SerializedName("names") val names: List<String>? = null,
        @JvmField @SerializedName("cover") val cover: String? = null,
        @JvmField @SerializedName("plot") val plot: String? = null,
        @JvmField @SerializedName("cast") val cast: String? = null,
        @JvmField @SerializedName("director") val director: String? = null,
        @JvmField @SerializedName("genre") val genre: String? = null,
        @JvmField @SerializedName("releaseDate") val year: String? = null,
        @JvmField @SerializedName("backdrop") val backdrop: String? = null,
        @JvmField @SerializedName("youtube_trailer") val youtubeTrailer: String? = null,
    )
}
