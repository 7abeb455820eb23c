package unnamed

/**
 * One setting of [AppSettings]: its SharedPreferences key and the value read while none is stored.
 * The stored kind (boolean, int, long or string) follows the default value. The property reference
 * that callers pass along only names the setting; the key decides where the value lives. It is the
 * [ConnectionHolder] kind of the default preferences, so callers holding it as one read the same value.
 */
open class PreferenceDelegate<T>(@JvmField val key: String, @JvmField val defaultValue: T) : ConnectionHolder() {

    @Suppress("UNCHECKED_CAST")
    fun get(): T = readStored(AppSettings.preferences, key, defaultValue) as T

    /** A boolean setting's value; false for any other value. */
    fun isTrue(): Boolean = get() == true

    fun set(value: Any?) = writeStored(AppSettings.preferences, key, defaultValue, value)

    override fun getValue(property: Any?, thisRef: Any?): T = get()

    fun get(property: Any?, thisRef: Any?): T = get()

    override fun read(property: Any?, thisRef: Any?): T = get()

    fun readValue(property: Any?, thisRef: Any?): T = get()

    fun resolve(property: Any?, thisRef: Any?): T = get()

    override fun setValue(property: Any?, value: Any?) = set(value)
}

/** The delegate type that [AppSettings] declares; some callers hold it as a [PreferenceDelegate]. */
class PrefDelegate<T>(key: String, defaultValue: T) : PreferenceDelegate<T>(key, defaultValue)
