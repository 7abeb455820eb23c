package ar.zalvilin.core.data.network.xtreamcodes

import ar.zalvilin.core.util.annotation.ForceToLongNotNull
import ar.zalvilin.core.util.annotation.TrimmedString
import com.google.gson.annotations.SerializedName

/** One entry of get_live_categories: a channel group. */
data class LiveCategory(
    @JvmField @field:ForceToLongNotNull @SerializedName("category_id") val categoryId: Long = 0L,
    @JvmField @field:TrimmedString @SerializedName("category_name") val categoryName: String? = null,
)
