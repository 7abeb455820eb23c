/*
 * Clears the three cached formatters in DisplayUtils on every change notification, whatever
 * selfChange says, with dispatch going through the Handler given at construction.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

public final class CacheInvalidationObserver extends ContentObserver {

    public CacheInvalidationObserver(Handler handler) {
        super(handler);
    }

    @Override
    public final void onChange(boolean selfChange) {
        DisplayUtils.dateFormatter = null;
        DisplayUtils.timeFormatter = null;
        DisplayUtils.weekdayDateFormatter = null;
    }
}
