package com.galtelio;

import android.app.Activity;
import android.view.View;

import com.jkqyt.tivi.R;

/**
 * DPAD moves between the buttons of the main screen's navigation rail: each shown button gets
 * the one above and below it as its up and down targets, skipping buttons that are hidden (movies
 * and series without content).
 */
public final class NavExtras {
    /** The rail's buttons from top to bottom. */
    static final int[] BUTTONS = {R.id.id0213, R.id.id0216, R.id.id0210, R.id.id0214, R.id.id0212,
            R.id.id0211, R.id.id0215};

    private NavExtras() {
    }

    /** Called after the rail's buttons are shown or hidden, so the targets follow them. */
    public static void wire(Activity activity) {
        int[] shown = new int[BUTTONS.length];
        int count = 0;
        for (int id : BUTTONS) {
            View button = activity.findViewById(id);
            if (button != null && button.getVisibility() == View.VISIBLE) {
                shown[count++] = id;
            }
        }
        for (int i = 0; i < count; i++) {
            // 0 leaves the first button's up and the last one's down to the default focus search.
            int up = i > 0 ? shown[i - 1] : 0;
            int down = i < count - 1 ? shown[i + 1] : 0;
            NavFocus.attach(activity.findViewById(shown[i]), up, down);
        }
    }
}
