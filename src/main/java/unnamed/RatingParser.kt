package unnamed

/** A portal's rating text as the playlists store ratings: a number in (0, 10], else none. */
object RatingParser {
    @JvmStatic
    fun parse(text: String?): Float? {
        val value = text?.trim()?.toFloatOrNull() ?: return null
        return if (value > 0.0f && value <= 10.0f) value else null
    }
}
