package ar.zalvilin.core.data.network.stalker

import com.google.gson.annotations.SerializedName

/** The episodes of a season with their files, as portals that list files per episode give them. */
data class FullEpisodesResponse(
    @JvmField @SerializedName("js") val js: Page<VodItem>? = null,
)
