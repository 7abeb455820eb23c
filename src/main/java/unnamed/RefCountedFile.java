/*
 * Shares one RandomAccessFile among handles opened at given positions and keeps it open while any
 * handle is counted. The ReentrantLock guards the closed flag and openCount, while the object's
 * monitor serializes calls on the file; after close, size and openAt throw IllegalStateException.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class RefCountedFile implements Closeable {

    public final RandomAccessFile file;

    public final ReentrantLock lock;

    public int openCount;

    public boolean closed;

    public RefCountedFile(final RandomAccessFile file) {
        this.lock = new ReentrantLock();
        this.file = file;
    }

    @Override
    public final void close() throws IOException {
        lock.lock();
        try {
            // A repeated close returns here without touching the file.
            if (closed) return;
            closed = true;
            // the file stays open while handles are still in use
            if (openCount != 0) return;
        } finally {
            lock.unlock();
        }
        // Reached only when closed was just set and openCount was zero.
        synchronized (this) {
            file.close();
        }
    }

    public final long size() throws IOException {
        lock.lock();
        try {
            if (closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            lock.unlock();
        }
        synchronized (this) {
            return file.length();
        }
    }

    public final FileHandle openAt(final long position) {
        lock.lock();
        try {
            if (closed) {
                throw new IllegalStateException("closed");
            }
            // The count rises under the lock before the handle exists, so a concurrent close sees
            // it and leaves the file open.
            openCount++;
        } finally {
            lock.unlock();
        }
        return new FileHandle(this, position);
    }
}
