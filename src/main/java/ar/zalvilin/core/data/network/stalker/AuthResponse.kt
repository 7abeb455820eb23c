package ar.zalvilin.core.data.network.stalker

import com.google.gson.annotations.SerializedName

/** The answer of stb do_auth: true when the login and password are taken. */
data class AuthResponse(
    @JvmField @SerializedName("js") val js: Boolean? = null,
)
