package unnamed

/** Writes a value into a setting through the setter function object that stands for it. */
object PreferenceAccess {
    @JvmStatic
    fun setLong(value: Long, setter: ResultFunction) {
        setter.invoke(value)
    }

    @JvmStatic
    fun setInt(value: Int, setter: ResultFunction) {
        setter.invoke(value)
    }

    @JvmStatic
    fun setString(value: String, setter: ResultFunction) {
        setter.invoke(value)
    }

    /** A stored id as compared with a row id. */
    @JvmStatic
    fun normalizeId(id: Long): Long = id
}
