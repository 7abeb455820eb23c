package unnamed

/**
 * A flag of the measurement library: a name and a default value. No flag service is bound here to
 * override it, so get() answers the default.
 */
class MeasurementFlag(@JvmField val name: String, private val defaultValue: Any) {
    fun get(): Any = defaultValue
}

/** The measurement flags, each defined once and kept in registeredFlags in definition order. */
object MeasurementFlags {
    @JvmField
    val registeredFlags: MutableList<MeasurementFlag> = java.util.Collections.synchronizedList(ArrayList())

    @JvmField
    val builder = Factory()

    @JvmField
    val factory = builder

    class Factory {
        fun defineBoolean(name: String, defaultValue: Boolean): MeasurementFlag = define(name, defaultValue)

        /** index is the flag's number among the reader's cases; the name alone identifies it. */
        fun longFlag(defaultValue: Long, index: Int, name: String): MeasurementFlag = define(name, defaultValue)

        fun stringFlag(index: Int, name: String, defaultValue: String): MeasurementFlag = define(name, defaultValue)

        /** A flag is defined on its first read; later reads of that name get the same flag. */
        private fun define(name: String, defaultValue: Any): MeasurementFlag = synchronized(registeredFlags) {
            registeredFlags.firstOrNull { it.name == name }
                ?: MeasurementFlag(name, defaultValue).also { registeredFlags.add(it) }
        }
    }
}

/** Hands out the measurement flags; reading them through here loads them first. */
object MeasurementFlagsSupplier {
    @JvmStatic
    val instance: MeasurementFlagsSupplier
        get() = this

    fun get(): MeasurementFlags = MeasurementFlags
}

/** The measurement library's test flags, defined through the same factory as the others. */
object TestFlags {
    @JvmField
    val factory = MeasurementFlags.factory
}

/** Hands out the test flags; reading them through here loads them first. */
object TestFlagsSupplier {
    @JvmStatic
    val instance: TestFlagsSupplier
        get() = this

    fun get(): TestFlags = TestFlags
}
