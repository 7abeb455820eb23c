package ar.zalvilin.core.data.network.stalker

import com.google.gson.annotations.SerializedName

/** The answer of stb handshake: the session token (and a random value some portals check). */
data class HandshakeResponse(
    @JvmField @SerializedName("js") val js: Js? = null,
) {
    data class Js(
        @JvmField @SerializedName("token") val token: String? = null,
        @JvmField @SerializedName("random") val random: String? = null,
    )
}
