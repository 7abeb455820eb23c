package ar.zalvilin.core.data.network.stalker

import ar.zalvilin.core.util.annotation.ForceToIntNotNull
import com.google.gson.annotations.SerializedName

/** One page of a paged portal list: pages are asked with p = 1, 2, ... while data is not empty. */
data class Page<T>(
    @JvmField @field:ForceToIntNotNull @SerializedName("total_items") val totalItems: Int = 0,
    @JvmField @field:ForceToIntNotNull @SerializedName("max_page_items") val maxPageItems: Int = 0,
    @JvmField @SerializedName("data") val data: List<T>? = null,
)
