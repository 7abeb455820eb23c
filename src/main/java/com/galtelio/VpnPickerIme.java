package com.galtelio;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/* Shows the soft keyboard for the given view; posted with a delay when
 * the search field gains focus in the picker dialog. */
class VpnPickerIme implements Runnable {
    final View v;
    VpnPickerIme(View view) { v = view; }
    @Override public void run() {
        // The view must still be attached with a live context when this delayed run fires.
        InputMethodManager ime = (InputMethodManager)
                v.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
        if (ime != null) ime.showSoftInput(v, 0);
    }
}
