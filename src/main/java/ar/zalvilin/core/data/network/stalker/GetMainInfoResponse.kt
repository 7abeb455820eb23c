package ar.zalvilin.core.data.network.stalker

import com.google.gson.annotations.SerializedName

/** The answer of account_info get_main_info: the account's expiry, see [GetMainInfoResponseJs]. */
data class GetMainInfoResponse(
    @JvmField @SerializedName("js") val js: GetMainInfoResponseJs? = null,
)
