package com.galtelio;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Keeps the screen on while the player's activity is in front, so a TV doesn't dim or sleep
 * during playback.
 */
public final class Play {

    private Play() {
    }

    public static void hold(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
