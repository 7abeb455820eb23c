/*
 * Holds a process-wide table of server names, URLs and types, plus an optional preset server, in
 * static volatile fields. Listing, lookup, masking and preference handling are implemented
 * natively, so the Java side only declares their signatures and the shared state they may read or
 * write.
 */
package com.lanlano;

import android.content.Context;

import java.util.ArrayList;

import javax.crypto.SecretKey;

public final class Services {

    // Runs before the fields below are initialised.
    static {
        // Any Throwable from the native set-up is swallowed, so class loading still succeeds and
        // the fields below take their declared initial values.
        try {
            Compat$3.classes21Init0(1);
        } catch (Throwable ignore) {
        }
    }

    /**
     * The three arrays start empty rather than null, so callers can read a length before anything
     * has been loaded.
     */
    public static volatile String[] NAMES = new String[0];
    public static volatile String[] URLS = new String[0];
    public static volatile String[] TYPES = new String[0];
    /**
     * LOADED and LOADING both start false, and being volatile, a write made on one thread is
     * visible to readers on any other.
     */
    public static volatile boolean LOADED = false;
    private static volatile boolean LOADING = false;

    /**
     * Every preset field stays null until something assigns it.
     */
    public static volatile String PRESET_URL = null;
    public static volatile String PRESET_TYPE = null;
    public static volatile String PRESET_NAME = null;
    public static volatile String PRESET_LABEL = null;

    public static native boolean hasPreset();

    /**
     * The private constructor means the class is used only through its static members.
     */
    private Services() {}

    private static native Context a();

    private static native void b();

    private static native String c(String value);

    public static native int count();

    private static native void d() throws Exception;

    private static native void e();

    private static native String f(String value);

    private static native void g(String[] names);

    private static native int h(int part1, int part2);

    private static native int i(int part1, int part2);

    private static native int[] j(int[] input);

    private static native String k(String resourceName) throws Exception;

    private static native boolean l(String host, String filter);

    private static native String m(String value);

    private static native String n(String value);

    private static native SecretKey o() throws Exception;

    public static native String[] names();

    public static native String nameAt(int index);

    public static native String urlAt(int index);

    public static native String typeAt(int index);

    public static native boolean isLoaded();

    public static native void prefetch();

    public static native boolean isStalker();

    public static native String nameDefault(String serverName);

    public static native void maskPref(Object pref, CharSequence summary);

    public static native void lockPortalPrefs(Object prefs);

    public static native String serverOverride(String presetName);

    public static native void hidePref(Object item);

    public static native void setLabel(String rawLabel);

    public static native String maskS(String real);

    public static native CharSequence mask(CharSequence label);

    public static native void stripServer(ArrayList<?> list);

    public static native boolean containsPortalUrl(String blob);

    /**
     * Takes its timeout in milliseconds and returns the names as an array.
     */
    public static native String[] namesBlocking(long timeoutMs);
}
