package ar.zalvilin.core.data.network.xtreamcodes

import ar.zalvilin.core.util.annotation.ForceToIntNotNull
import ar.zalvilin.core.util.annotation.SingleToArray
import ar.zalvilin.core.util.annotation.TrimmedString
import com.google.gson.annotations.SerializedName

/**
 * One episode of get_series_info, at serverUrl/series/user/password/id.containerExtension. Some
 * servers send the episode's info as a list, others as one object: [infos] reads both.
 */
data class Episode(
    @JvmField @field:ForceToIntNotNull @SerializedName("id") val id: Int = 0,
    @JvmField @field:TrimmedString @SerializedName("title") val title: String? = null,
    @JvmField @field:ForceToIntNotNull @SerializedName("episode_num") val episodeNumber: Int = 0,
    @JvmField @SerializedName("container_extension") val containerExtension: String? = null,
    @JvmField @field:SingleToArray @SerializedName("info") val infos: List<Info>? = null,
) {
    /** The poster of the episode, from its info. */
    val posterUrl: String?
        get() = infos?.firstOrNull()?.movieImage

    data class Info(
        @JvmField @SerializedName("movie_image") val movieImage: String? = null,
        @JvmField @SerializedName("plot") val plot: String? = null,
        @JvmField @SerializedName("container_extension") val containerExtension: String? = null,
    )
}
