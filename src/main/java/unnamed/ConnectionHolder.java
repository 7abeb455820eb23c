package unnamed;

import android.content.SharedPreferences;

import kotlin.reflect.KProperty;

/**
 * A setting that lives in a SharedPreferences file: the settings classes hold one per setting and
 * read or write it through the property reference that names it. This one keeps its value under
 * the property's name (PreferenceBinder.connect makes it); PreferenceDelegate, the kind that
 * AppSettings holds, keeps its own key. The stored kind (boolean, int, long or string) follows the
 * default value, which is read while nothing is stored.
 */
public class ConnectionHolder {
    public final SharedPreferences preferences;
    public final Object fallback;

    public ConnectionHolder(SharedPreferences preferences, Object fallback) {
        this.preferences = preferences;
        this.fallback = fallback;
    }

    /** For the kinds that find their preferences and default themselves. */
    protected ConnectionHolder() {
        this(null, null);
    }

    /** The property's name is the key: one file holds the settings of one settings object. */
    private static String keyOf(Object property) {
        return ((KProperty<?>) property).getName();
    }

    public Object read(Object property, Object thisRef) {
        return readStored(preferences, keyOf(property), fallback);
    }

    /** The value stored under key, of the kind that the default value has; the default while none is stored. */
    public static Object readStored(SharedPreferences preferences, String key, Object fallback) {
        if (fallback instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) fallback);
        }
        if (fallback instanceof Integer) {
            return preferences.getInt(key, (Integer) fallback);
        }
        if (fallback instanceof Long) {
            return preferences.getLong(key, (Long) fallback);
        }
        return preferences.getString(key, (String) fallback);
    }

    public Object getValue(Object property, Object thisRef) {
        return read(property, thisRef);
    }

    public void setValue(Object property, Object value) {
        writeStored(preferences, keyOf(property), fallback, value);
    }

    /** Stores value under key as the kind that the default value has. */
    public static void writeStored(SharedPreferences preferences, String key, Object fallback, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (fallback instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (fallback instanceof Integer) {
            editor.putInt(key, ((Number) value).intValue());
        } else if (fallback instanceof Long) {
            editor.putLong(key, ((Number) value).longValue());
        } else {
            editor.putString(key, (String) value);
        }
        editor.apply();
    }
}
