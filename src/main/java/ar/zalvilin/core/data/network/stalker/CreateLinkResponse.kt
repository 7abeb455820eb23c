package ar.zalvilin.core.data.network.stalker

import com.google.gson.annotations.SerializedName

/** The answer of create_link: cmd holds the stream address, sometimes after a player name and a space. */
data class CreateLinkResponse(
    @JvmField @SerializedName("js") val js: Js? = null,
) {
    data class Js(
        @JvmField @SerializedName("id") val id: String? = null,
        @JvmField @SerializedName("cmd") val cmd: String? = null,
    )
}
