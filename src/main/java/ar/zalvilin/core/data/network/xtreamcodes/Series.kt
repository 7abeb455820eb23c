package ar.zalvilin.core.data.network.xtreamcodes

import ar.zalvilin.core.util.annotation.ForceToFloatNotNull
import ar.zalvilin.core.util.annotation.ForceToIntNotNull
import ar.zalvilin.core.util.annotation.ForceToLongNotNull
import ar.zalvilin.core.util.annotation.ForceToString
import ar.zalvilin.core.util.annotation.TrimmedString
import com.google.gson.annotations.SerializedName

/** One entry of get_series. lastModifiedTime is in seconds since 1970; rating is out of 10. */
data class Series(
    @JvmField @field:ForceToIntNotNull @SerializedName("series_id") val seriesId: Int = 0,
    @JvmField @field:TrimmedString @SerializedName("name") val name: String? = null,
    @JvmField @SerializedName("cover") val cover: String? = null,
    @JvmField @SerializedName("plot") val plot: String? = null,
    @JvmField @SerializedName("genre") val genre: String? = null,
    @JvmField @field:ForceToFloatNotNull @SerializedName("rating") val rating: Float = 0f,
    @JvmField @field:ForceToLongNotNull @SerializedName("last_modified") val lastModifiedTime: Long = 0L,
    @JvmField @field:ForceToString @SerializedName("category_id") val categoryId: String? = null,
)
