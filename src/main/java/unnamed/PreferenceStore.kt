package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * Choices kept per playlist or profile (such as its channels category), each stored under the id
 * in decimal form, in a preferences file of their own. Deleting a playlist removes its entry.
 */
object PreferenceStore {
    private const val NAME = "playlist_preferences"

    private var appContext: Context? = null

    @JvmStatic
    fun create(context: Context): PreferenceStore {
        appContext = context.applicationContext ?: context
        return this
    }

    @JvmStatic
    val prefs: SharedPreferences
        get() = (appContext ?: AppSettings.context).getSharedPreferences(NAME, Context.MODE_PRIVATE)

    fun getPreferences(): SharedPreferences = prefs

    /** The group options screen follows the per-playlist choices while it exists. */
    fun addPrefsListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        prefs.registerOnSharedPreferenceChangeListener(listener)

    fun removePrefsListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        prefs.unregisterOnSharedPreferenceChangeListener(listener)

    /** Writes a value into a setting through the setter function object that stands for it. */
    @JvmStatic
    fun putLong(value: Long, setter: ResultFunction) {
        setter.invoke(value)
    }
}
