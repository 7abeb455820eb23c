package unnamed;

import android.os.Message;

import java.util.ArrayList;

public final class PooledMessage {

    public Message message;

    /**
     * The wrapper goes back to the pool right after sending, so the caller must not touch it
     * afterwards.
     */
    public final void send() {
        Message message = this.message;
        message.sendToTarget();
        recycle();
    }

    // Returns this wrapper to the shared pool, which holds at most 50 entries.
    public final void recycle() {
        // Cleared first so a pooled wrapper does not keep the sent message reachable.
        this.message = null;
        ArrayList pool = MessagePool.pool;
        synchronized (pool) {
            // Once the pool is full, the wrapper is simply dropped.
            if (pool.size() < 50) {
                pool.add(this);
            }
        }
    }
}
