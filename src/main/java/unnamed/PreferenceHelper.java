/*
 * Gives lazy access to the app's shared preferences, named after the package plus "_preferences"
 * and opened on first use. While isEditing is set, getEditor returns one shared editor so that
 * several writes collect in it; otherwise each call gets a fresh editor. nextId hands out
 * increasing ids under a lock. createScreen builds a PreferenceScreen attached to this helper.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceScreen;

public final class PreferenceHelper {
    public final Context context;
    public SharedPreferences.Editor editor;
    public boolean isEditing;
    /**
     * Next id returned by nextId; it starts at 0 and only grows.
     */
    public long nextKey = 0;
    public PreferenceManagerHolder categoryPref;
    public final String prefsName;
    public SharedPreferences sharedPrefs;
    public PreferenceManagerHolder listPref;
    public PreferenceManagerHolder switchPref;
    public PreferenceScreen preferenceScreen;

    public final SharedPreferences.Editor getEditor() {
        if (this.isEditing) {
            if (this.editor == null) {
                this.editor = getSharedPrefs().edit();
            }
            return this.editor;
        }
        return getSharedPrefs().edit();
    }

    public final long nextId() {
        long j;
        synchronized (this) {
            j = this.nextKey;
            // Reading and incrementing inside the same lock means two threads never receive the
            // same id.
            this.nextKey = 1 + j;
        }
        return j;
    }

    public PreferenceHelper(Context context) {
        this.context = context;
        String str2 = context.getPackageName() + "_preferences";
        this.prefsName = str2;
        this.sharedPrefs = null;
    }

    public final PreferenceScreen createScreen(Context context) {
        PreferenceScreen vodSourceGroupPref = new PreferenceScreen(context, null);
        vodSourceGroupPref.onAttachedToHierarchy(this);
        return vodSourceGroupPref;
    }

    public final SharedPreferences getSharedPrefs() {
        if (this.sharedPrefs == null) {
            // Mode 0 is Context.MODE_PRIVATE.
            this.sharedPrefs = this.context.getSharedPreferences(this.prefsName, 0);
        }
        return this.sharedPrefs;
    }
}
