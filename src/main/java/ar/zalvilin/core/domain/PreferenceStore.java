package ar.zalvilin.core.domain;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import unnamed.AppContext;

/**
 * The back-end's answers as the app stored them in its preferences (ConfigSync.saveVersion and
 * fetchIfStale write them): the confirmed account name, its check code and the time of the last
 * sync. The checks read them back from here, so a value edited outside the app no longer matches
 * its code. Before the application has handed in its context there are no preferences: the
 * reads give the unset values and the writes are dropped.
 */
public final class PreferenceStore {
    /** Where this class's answers start among the native library's indexes (see RuntimeInfo). */
    private static final int FIRST = 140;
    private static final PreferenceStore INSTANCE = new PreferenceStore();

    private PreferenceStore() {
    }

    public static PreferenceStore getInstance() {
        return INSTANCE;
    }

    /** The app's default preferences, or null while the application has no context yet. */
    public static SharedPreferences getPreferences() {
        Context context = AppContext.get();
        return context != null ? PreferenceManager.getDefaultSharedPreferences(context) : null;
    }

    /** The account name that ConfigSync.saveVersion stored; empty when none is. */
    public static String getStoredAuthToken() {
        SharedPreferences prefs = getPreferences();
        String token = prefs != null ? prefs.getString(PrefKeys.userIdKey, "") : "";
        return token != null ? token : "";
    }

    /** The check code that ConfigSync.saveVersion stored beside the account name. */
    public static int getStoredVersionCode() {
        SharedPreferences prefs = getPreferences();
        return prefs != null ? prefs.getInt(PrefKeys.versionCodeKey, 0) : 0;
    }

    /** When ConfigSync last asked the back-end, in epoch milliseconds; 0 before the first time. */
    public static long getLastUpdateTime() {
        SharedPreferences prefs = getPreferences();
        return prefs != null ? prefs.getLong(PrefKeys.lastSyncKey, 0L) : 0L;
    }

    /**
     * The second record of the usage check (PlaylistSyncer, DatabaseLookupContinuation): when it
     * ran last and first, and how often, answered by the guard library (see RuntimeInfo).
     */
    public static long lastTimestamp() {
        return RuntimeInfo.timeOf(FIRST);
    }

    public static long firstTimestamp() {
        return RuntimeInfo.timeOf(FIRST + 1);
    }

    public static int startCount() {
        return RuntimeInfo.numberOf(FIRST);
    }

    public void putString(String key, String value) {
        SharedPreferences prefs = getPreferences();
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }

    public void putLong(long value, String key) {
        SharedPreferences prefs = getPreferences();
        if (prefs != null) {
            prefs.edit().putLong(key, value).apply();
        }
    }
}
