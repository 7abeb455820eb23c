package unnamed

import ar.zalvilin.core.data.network.xtreamcodes.XtreamCodes
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import retrofit2.Retrofit

/** Makes the [XtreamApi] of an account's server. */
object XtreamApiFactory {
    /** Null when the server address of the params is no http(s) address. */
    @JvmStatic
    fun create(params: XtreamCodes.Params): XtreamApi? {
        val baseUrl = (params.serverUrl.trimEnd('/') + "/").toHttpUrlOrNull() ?: return null
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(JsonConverterFactory)
            .build()
            .create(XtreamApi::class.java)
    }
}
