package ar.zalvilin.core.data.network.xtreamcodes

import com.google.gson.annotations.SerializedName

/** The answer of player_api.php without an action: the account and the server it is on. */
data class UserAndServerInfo(
    @JvmField @SerializedName("user_info") val userInfo: UserInfo? = null,
    @JvmField @SerializedName("server_info") val serverInfo: ServerInfo? = null,
)
