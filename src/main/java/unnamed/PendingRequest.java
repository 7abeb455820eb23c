/*
 * Bundles one request's chunk, key, owner, item and three ActionFunction callbacks. It also holds
 * a mutable index and callback target that are filled in after construction. dispatch routes to
 * whichever target is set.
 */
package unnamed;

public final class PendingRequest {
    public final ChunkInfo chunk;
    public final Object key;
    public final ActionFunction onSuccess;
    public final ActionFunction onFailure;
    public final Object owner;
    public final BaseItem item;
    public final ActionFunction onCancel;
    public int index;
    public Object callback;

    public PendingRequest(ChunkInfo chunk, Object key, ActionFunction onSuccess, ActionFunction onFailure,
                          OwnerKey owner, BaseItem item, ActionFunction onCancel) {
        this.chunk = chunk;
        this.key = key;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.owner = owner;
        this.item = item;
        this.onCancel = onCancel;
        // An index of -1 means no position has been assigned yet. dispatch passes the index on
        // unchanged.
        this.index = -1;
    }

    /**
     * If the callback is a ListItem3, it receives the index and chunk id. If it is a Cancellable,
     * it is cancelled. A null or any other callback makes this a no-op.
     */
    public final void dispatch() {
        Object callback = this.callback;
        if (callback instanceof ListItem3) {
            ((ListItem3) callback).update(index, chunk.id);
        } else {
            Cancellable cancellable = callback instanceof Cancellable ? (Cancellable) callback : null;
            if (cancellable != null) {
                cancellable.cancel();
            }
        }
    }
}
