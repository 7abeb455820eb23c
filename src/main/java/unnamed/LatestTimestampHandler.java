/*
 * Handles Android Handler messages and keeps, for each key, the smallest timestamp seen. Only
 * messages whose what is 1 are processed. Their obj must be a TimestampEntry, and its timestamp is
 * stored in the sorted map under its key unless a smaller value is already there. Once released is
 * set, every message is accepted and ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.TreeMap;

public final class LatestTimestampHandler implements Handler.Callback {
    public final BusConfig dispatcher;
    public final TimestampAdapter timestampAdapter;
    public boolean released;
    public TimestampListener timestampCallback;
    public boolean stopped;
    public boolean paused;
    /**
     * Sorted by key; each value is the lowest timestamp received for that key.
     */
    public final TreeMap<Long, Long> timestamps = new TreeMap<>();
    public final Handler handler = Defaults4.createHandler(this);
    public final TimestampBuffer buffer = new TimestampBuffer(1);

    public LatestTimestampHandler(TimestampListener timestampCallback, TimestampAdapter timestampAdapter, BusConfig dispatcher) {
        this.timestampCallback = timestampCallback;
        this.timestampAdapter = timestampAdapter;
        this.dispatcher = dispatcher;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // After release, messages are consumed: true is returned without touching the map.
        if (!this.released) {
            int msgType = msg.what;
            // Returning false marks other message types as unhandled, so the Handler's own
            // handleMessage gets them.
            if (msgType != 1) {
                return false;
            }
            TimestampEntry entry = (TimestampEntry) msg.obj;
            long timestampUs = entry.timestamp;
            long timestampKey = entry.key;
            Long storedTimestampUs = this.timestamps.get(Long.valueOf(timestampKey));
            if (storedTimestampUs == null) {
                this.timestamps.put(Long.valueOf(timestampKey), Long.valueOf(timestampUs));
            } else if (storedTimestampUs.longValue() > timestampUs) {
                this.timestamps.put(Long.valueOf(timestampKey), Long.valueOf(timestampUs));
            }
        }
        return true;
    }

}
