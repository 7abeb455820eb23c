package ar.zalvilin.core.data.network.stalker

import com.google.gson.annotations.SerializedName

/** The answer of vod get_ordered_list: one page of movies or series. */
data class VodItemsResponse(
    @JvmField @SerializedName("js") val js: Page<VodItem>? = null,
) {
    /** The items of this page. */
    val items: List<VodItem>?
        get() = js?.data
}
