package unnamed

/**
 * HTTP header names and values built by MediaUtils.headersOf, stored flat and trimmed: each name at
 * an even index, its value at the next one.
 */
class HeaderList(private val namesAndValues: Array<String?>) {

    /** The number of headers. */
    val size: Int get() = namesAndValues.size / 2

    /** The name of the header at index. */
    fun name(index: Int): String = namesAndValues[index * 2]!!

    /** The value of the header at index. */
    fun value(index: Int): String = namesAndValues[index * 2 + 1]!!
}
