package ar.zalvilin.core.data.network.xtreamcodes

import ar.zalvilin.core.util.annotation.ForceToInt
import ar.zalvilin.core.util.annotation.ForceToLong
import com.google.gson.annotations.SerializedName

/**
 * The account part of the account answer. auth is 0 when the username or password is wrong;
 * expirationDate is in seconds since 1970 and null for an account that never expires.
 */
data class UserInfo(
    @JvmField @SerializedName("username") val username: String? = null,
    @JvmField @SerializedName("password") val password: String? = null,
    @JvmField @SerializedName("message") val message: String? = null,
    @JvmField @field:ForceToInt @SerializedName("auth") val auth: Int? = null,
    @JvmField @SerializedName("status") val status: String? = null,
    @JvmField @field:ForceToLong @SerializedName("exp_date") val expirationDate: Long? = null,
    @JvmField @field:ForceToInt @SerializedName("active_cons") val activeConnections: Int? = null,
    @JvmField @field:ForceToInt @SerializedName("max_connections") val maxConnections: Int? = null,
)
