package ar.zalvilin.core.data.network.stalker

import ar.zalvilin.core.util.annotation.ForceToIntNotNull
import ar.zalvilin.core.util.annotation.ForceToList
import com.google.gson.annotations.SerializedName

/**
 * One season of a series (vod get_ordered_list with a movie_id). [episodes] lists the episode
 * numbers the portal gives; [count] is how many episodes the season has.
 */
data class Season(
    @JvmField @SerializedName("id") val id: String? = null,
    @JvmField @SerializedName("name") val name: String? = null,
    @JvmField @field:ForceToIntNotNull @SerializedName("season_number") val number: Int = 0,
    @JvmField @SerializedName("rating_imdb") val rating: String? = null,
    @JvmField @field:ForceToList @SerializedName("series") val episodes: List<Int>? = null,
    @JvmField @field:ForceToIntNotNull @SerializedName("episodes_count") val episodeCount: Int = 0,
    /** The season's command, which create_link takes with an episode number for the stream's address. */
    @JvmField @SerializedName("cmd") val cmd: String? = null,
) {
    /** The number of episodes: the count the portal gives, else the length of the episode list. */
    fun count(): Int = if (episodeCount > 0) episodeCount else episodes?.size ?: 0
}
