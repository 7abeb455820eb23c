package unnamed

/** Stores a number into a setting through the setter function object that stands for it. */
object PreferenceValues {
    @JvmStatic
    fun storeLong(value: Long, setter: ResultFunction) {
        setter.invoke(value)
    }

    @JvmStatic
    fun storeInt(value: Int, setter: ResultFunction) {
        setter.invoke(value)
    }

    /** A stored number as read back. */
    @JvmStatic
    fun normalizeLong(value: Long): Long = value

    @JvmStatic
    fun normalizeInt(value: Int): Int = value
}
