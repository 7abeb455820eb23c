package ar.zalvilin.core.data.network.stalker

import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The account part of get_main_info. Portals give the expiry either in [firstDate] ("01.02.2025",
 * day first when the text is Russian) or as text in [secondDate] ("Until June 5, 2025,").
 */
data class GetMainInfoResponseJs(
    @JvmField @SerializedName("end_date") val firstDate: String? = null,
    @JvmField @SerializedName("phone") val secondDate: String? = null,
    @JvmField @SerializedName("mac") val mac: String? = null,
) {
    companion object {
        /** The time in milliseconds of [input] read with [pattern]; null when either is missing or it does not read. */
        @JvmStatic
        fun parseDate(input: String?, pattern: String?): Long? {
            if (input == null || pattern == null) return null
            return try {
                SimpleDateFormat(pattern, Locale.US).parse(input.trim())?.time
            } catch (e: ParseException) {
                null
            }
        }
    }
}
