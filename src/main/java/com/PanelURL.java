/*
 * Supplies the panel base URL, read once from a native library at class load.
 */
package com;

public final class PanelURL {
    /**
     * Stays null if loading the library or the native call throws.
     */
    public static String BASE = null;
    static { try { System.loadLibrary("tiviguard"); BASE = nativeBase(); } catch (Throwable ignore) {} }
    private PanelURL() {}
    public static String get() { return BASE; }
    private static native String nativeBase();
}
