package ar.zalvilin.core.data.network.stalker

import com.google.gson.annotations.SerializedName

/** The answer of watchdog get_events, which keeps the session alive; its content is not read. */
data class WatchdogResponse(
    @JvmField @SerializedName("js") val js: Any? = null,
)
