/*
 * Watches one path and passes the name reported with each event to every ResultFunction in
 * listeners, in list order.
 */
package unnamed;

import android.os.FileObserver;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FileChangeObserver extends FileObserver {
    public static final Object monitorLock = new Object();
    public static final LinkedHashMap fileStates = new LinkedHashMap();
    public final CopyOnWriteArrayList listeners;

    public FileChangeObserver(String str) {
        // Mask 128 is FileObserver.MOVED_TO, so only files moved into the watched path raise
        // onEvent.
        super(str, 128);
        this.listeners = new CopyOnWriteArrayList();
    }

    @Override
    public final void onEvent(int i, String str) {
        // The CopyOnWriteArrayList iterator walks a snapshot, so listeners added or removed during
        // dispatch do not disturb the loop.
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((ResultFunction) it.next()).invoke(str);
        }
    }
}
