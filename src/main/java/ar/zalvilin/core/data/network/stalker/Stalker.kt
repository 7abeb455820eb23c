package ar.zalvilin.core.data.network.stalker

import com.google.gson.annotations.SerializedName

/**
 * Stalker (MAG set-top box) portals. A playlist of this kind stores its [Params] as JSON in its
 * url, after an "s:" prefix; every request goes to portalUrl/portal.php (or
 * portalUrl/stalker_portal/server/load.php) with a type and an action.
 */
object Stalker {

    /**
     * One box on one portal. token is the session token of the last handshake; last_itv_id the
     * last watched channel, reset when the params are read. userAgentId names a stored user agent,
     * 0 for the one of userAgentType.
     */
    data class Params(
        @JvmField @SerializedName("portal_url") val portalUrl: String? = null,
        @JvmField @SerializedName("mac") val macAddress: String? = null,
        @JvmField @SerializedName("sn") val serialNumber: String? = null,
        @JvmField @SerializedName("device_id") val deviceId: String? = null,
        @JvmField @SerializedName("device_id2") val deviceId2: String? = null,
        @JvmField @SerializedName("signature") val signature: String? = null,
        @JvmField @SerializedName("token") val token: String? = null,
        @JvmField @SerializedName("user_agent_id") val userAgentId: Long = 0L,
        @JvmField @SerializedName("user_agent_type") val userAgentType: Int = 0,
        @JvmField @SerializedName("last_itv_id") val last_itv_id: Long = 0L,
    )
}
