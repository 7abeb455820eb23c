package ar.zalvilin.core.data.network.stalker

import com.google.gson.annotations.SerializedName

/** The answer of vod get_ordered_list for the files of a movie or episode: the first id is the one to play. */
data class FileIdResponse(
    @JvmField @SerializedName("js") val js: List<FileIdResponse.File>? = null,
) {
    data class File(
        @JvmField @SerializedName("id") val id: String? = null,
        @JvmField @SerializedName("cmd") val cmd: String? = null,
    )
}
