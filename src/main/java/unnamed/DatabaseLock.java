package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The locks that one database file is opened under (MultiTypeWrapper.open): a lock shared by every
 * opener of the same path in this process, and, when asked for, a lock on the file itself
 * (MultiTypeWrapper type 24) that keeps other processes out while it is initialized.
 */
public final class DatabaseLock {
    /** One in-process lock per database path, kept for the life of the process. */
    private static final Map<String, ReentrantLock> LOCKS = new HashMap<>();

    public final ReentrantLock lock;
    /** The file lock; null when none was asked for. */
    public final MultiTypeWrapper connection;

    public DatabaseLock(String path, boolean useFileLock) {
        synchronized (LOCKS) {
            ReentrantLock shared = LOCKS.get(path);
            if (shared == null) {
                shared = new ReentrantLock();
                LOCKS.put(path, shared);
            }
            this.lock = shared;
        }
        this.connection = useFileLock ? new MultiTypeWrapper(path) : null;
    }
}
