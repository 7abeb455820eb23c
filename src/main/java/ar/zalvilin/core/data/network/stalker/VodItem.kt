package ar.zalvilin.core.data.network.stalker

import ar.zalvilin.core.util.annotation.ForceToIntNotNull
import ar.zalvilin.core.util.annotation.ForceToLong
import ar.zalvilin.core.util.annotation.ForceToString
import ar.zalvilin.core.util.annotation.QualifierAdapterFactory
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

/**
 * One movie or series of vod get_ordered_list. It is stored as JSON beside the movie row
 * (stalker_json) and read back with [parse].
 */
data class VodItem(
    @JvmField @field:ForceToLong @SerializedName("id") val id: Long? = null,
    @JvmField @SerializedName("name") val name: String? = null,
    @JvmField @SerializedName("o_name") val title: String? = null,
    @JvmField @SerializedName("description") val plot: String? = null,
    @JvmField @SerializedName("screenshot_uri") val cover: String? = null,
    @JvmField @SerializedName("rating_imdb") val rating: String? = null,
    @JvmField @SerializedName("year") val year: String? = null,
    @JvmField @SerializedName("genres_str") val genres: String? = null,
    @JvmField @SerializedName("cmd") val cmd: String? = null,
    @JvmField @field:ForceToString @SerializedName("category_id") val categoryId: String? = null,
    @JvmField @field:ForceToIntNotNull @SerializedName("is_series") val series: Int = 0,
) {
    /** True for a series, whose seasons are listed separately. */
    val isSeries: Boolean
        get() = series == 1

    /**
     * The rating as a tile shows it under the title, one decimal ("" when the portal gives none or
     * one outside (0, 10], as the playlists' rows store no such rating).
     */
    fun getDetails(): String {
        val value = rating?.trim()?.toFloatOrNull()
        return if (value != null && value > 0.0f && value <= 10.0f) String.format(java.util.Locale.ROOT, "%.1f", value) else ""
    }

    /**
     * The poster address of a tile of the portal's page, which the page's token came with: the
     * portal gives it whole (screenshot_uri), so the token isn't needed for it (reading to check).
     */
    fun formatLabel(@Suppress("UNUSED_PARAMETER") token: String?): String? = cover

    /** The original title when the portal gives one, else the name. */
    fun getTitle(category: Any?): String = title?.takeIf { it.isNotBlank() } ?: name ?: ""

    /** The playlist's movie category that the portal lists this item in (its stalker_id); null when none is. */
    fun findMovieCategory(categories: List<unnamed.MovieCategory>): unnamed.MovieCategory? {
        val stalkerId = categoryId?.trim()?.toLongOrNull() ?: return null
        return categories.firstOrNull { it.stalkerId == stalkerId }
    }

    /** The playlist's series category that the portal lists this item in (its stalker_id); null when none is. */
    fun findSeriesCategory(categories: List<unnamed.SeriesCategory2>): unnamed.SeriesCategory2? {
        val stalkerId = categoryId?.trim()?.toLongOrNull() ?: return null
        return categories.firstOrNull { it.stalkerId == stalkerId }
    }

    companion object {
        /** An item with nothing set. */
        @JvmField
        val DEFAULT = VodItem()

        /** Reads an item from its stored JSON; null when the text is no item. */
        @JvmStatic
        fun parse(json: String?): VodItem? {
            if (json.isNullOrEmpty()) return null
            return try {
                GsonBuilder().registerTypeAdapterFactory(QualifierAdapterFactory()).create()
                    .fromJson(json, VodItem::class.java)
            } catch (e: RuntimeException) {
                null
            }
        }
    }
}
