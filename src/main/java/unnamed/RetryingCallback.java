/*
 * Error callback that first tries to cancel the pending operation for a message and, if that
 * fails, retries. The retry posts an Event(2) to the session's store and tries the cancel again.
 * If that second attempt also fails, it schedules a newly created job for the same session and
 * unique id.
 */
package unnamed;

public final class RetryingCallback extends CancellableBase {
    public final Key $messageId;
    public final Object $uniqueId;
    public final Disposable this$0;
    public final Session $session;

    public RetryingCallback(Disposable owner, Session session, Key messageId, Object uniqueId) {
        this.this$0 = owner;
        this.$session = session;
        this.$messageId = messageId;
        this.$uniqueId = uniqueId;
    }

    @Override
    public final boolean isCancelled() {
        // This callback never reports itself as cancelled.
        return false;
    }

    @Override
    public final void onError(Throwable e) {
        boolean didCancel = false;
        Key keyId = Disposable.resolve(this.$messageId);
        // When the key resolves and the first tryCancel succeeds, onError does nothing more.
        if (keyId == null || !this.this$0.tryCancel(this.$session, keyId, this.$uniqueId)) {
            // The event is posted before the id is resolved again, so the second cancel attempt
            // runs after the event.
            this.$session.store.post(new Event(2), 2);
            Key keyId2 = Disposable.resolve(this.$messageId);
            if (!(keyId2 == null || !this.this$0.tryCancel(this.$session, keyId2, this.$uniqueId))) {
                didCancel = true;
            }
            if (!didCancel) {
                // A new job is scheduled only when both cancel attempts fail or the key resolves
                // to null.
                this.this$0.schedule(this.this$0.create(this.$session, this.$uniqueId));
                return;
            }
            return;
        }
    }
}
