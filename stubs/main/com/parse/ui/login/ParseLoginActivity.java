package com.parse.ui.login;

import android.app.Activity;
import android.app.Dialog;

/**
 * Stand-in for the Parse login screen (parseui-login is not served here): an activity with no
 * form of its own. Its progress dialog stays null, as no request is run from it.
 */
public class ParseLoginActivity extends Activity {
    /** The progress dialog shown while a request runs; null while none is shown. */
    public Dialog ˊˌˊ;

    /** A static the app reads and never uses; it holds nothing here. */
    public static int ˀᵗ;
}
