/*
 * Holds one MainActivity reference, set once at construction, for code that needs that activity.
 */
package unnamed;

import ar.zalvilin.tv.ui.MainActivity;

public final class ActivityHolder {
    public final MainActivity activity;

    public ActivityHolder(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
