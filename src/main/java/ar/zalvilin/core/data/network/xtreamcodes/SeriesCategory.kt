package ar.zalvilin.core.data.network.xtreamcodes

import ar.zalvilin.core.util.annotation.ForceToIntNotNull
import ar.zalvilin.core.util.annotation.TrimmedString
import com.google.gson.annotations.SerializedName

/** One entry of get_series_categories: a series group. */
data class SeriesCategory(
    @JvmField @field:ForceToIntNotNull @SerializedName("category_id") val id: Int = 0,
    @JvmField @field:TrimmedString @SerializedName("category_name") val name: String? = null,
)
