package com.galtelio;

import android.text.Html;
import android.text.Spanned;

/**
 * The panel's own texts (terms of use, welcome step), which come from the guard library as the
 * panel's address does ({@link com.PanelURL}). They stay null if loading the library or a native
 * call throws, and the screens then show the app's own texts.
 */
public final class Loader {
    /** The panel's terms of use as HTML, or null. */
    public static String TOU_TEXT = null;
    /** The title of the panel's terms of use, or null. */
    public static String TOU_TITLE = null;
    static {
        try {
            System.loadLibrary("tiviguard");
            TOU_TEXT = nativeTouText();
            TOU_TITLE = nativeTouTitle();
        } catch (Throwable ignore) {}
    }
    private Loader() {}

    /** The terms of use to show instead of the app's own, or null. */
    public static Spanned getTouText() {
        return TOU_TEXT != null ? Html.fromHtml(TOU_TEXT, Html.FROM_HTML_MODE_LEGACY) : null;
    }

    public static String getTouTitle() { return TOU_TITLE; }

    /** Applies the panel's welcome step now (posted through {@link WA}). */
    public static void applyWelcomeNow() {
        try { nativeApplyWelcome(); } catch (Throwable ignore) {}
    }

    private static native String nativeTouText();
    private static native String nativeTouTitle();
    private static native void nativeApplyWelcome();
}
