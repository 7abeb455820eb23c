/*
 * Holds a fixed tracker id of zero and builds a prefixed log tag when the class loads.
 */
package unnamed;

import androidx.work.Logger;

public abstract class BatteryChargeTracker {
    public static final int TRACKER_ID;

    static {
        TRACKER_ID = 0;
        Logger.tagWithPrefix("BatteryChrgTracker");
    }
}
