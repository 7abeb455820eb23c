package unnamed;

import android.os.Handler;

import java.util.ArrayList;

/**
 * Sends messages on one handler through pooled wrappers, so a busy sender does not allocate a
 * wrapper per message. PooledMessage returns itself to {@link #pool} after sending.
 */
public final class MessagePool {
    /** Recycled wrappers; PooledMessage keeps at most 50 here. */
    public static final ArrayList pool = new ArrayList(50);

    public final Handler handler;

    public MessagePool(Handler handler) {
        this.handler = handler;
    }

    /** Takes the last recycled wrapper, or a new one when the pool is empty. */
    public static PooledMessage obtain() {
        synchronized (pool) {
            return pool.isEmpty() ? new PooledMessage() : (PooledMessage) pool.remove(pool.size() - 1);
        }
    }

    /** Sends an empty message with the given code on the handler, through a pooled wrapper. */
    public final void notifyChange(int what) {
        PooledMessage message = obtain();
        message.message = handler.obtainMessage(what);
        message.send();
    }
}
