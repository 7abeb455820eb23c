package unnamed

/** A value read from a parcel or message that must be there but is null. */
object NullChecks {
    @JvmStatic
    fun fail(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun failNull(message: String): Nothing = throw NullPointerException(message)
}
