package unnamed

/** Text helpers of MediaUtils.headersOf. */
object CharSequenceUtils {
    /** The text without leading and trailing whitespace. */
    @JvmStatic
    fun trim(text: CharSequence): CharSequence = text.trim()
}
