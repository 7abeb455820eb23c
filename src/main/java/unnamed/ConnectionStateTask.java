/*
 * Captures an owner, an api value and tap and byte limits. On run it resolves a record from the
 * owner's connection state and dispatches it with code 1006 in a ConnectionEvent carrying those
 * three values.
 */
package unnamed;

public final class ConnectionStateTask implements Runnable {
    public final int api;
    public final long byteLimit;
    public final long tapLimit;
    public final ConnectionOwner owner;

    public ConnectionStateTask(final ConnectionOwner owner, final int api, final long tapLimit, final long byteLimit) {
        this.owner = owner;
        this.api = api;
        this.tapLimit = tapLimit;
        this.byteLimit = byteLimit;
    }

    @Override
    public final void run() {
        final ConnectionState state = this.owner.cacheByUrl;
        final ConnectionRef connectionRef = state.connectionRef;
        Object instance;
        // An empty item collection passes null to resolveRecord instead of a parsed entry.
        if (((Defaults3)connectionRef.items).isEmpty()) {
            instance = null;
        }
        else {
            instance = Machine.parse((Defaults3)connectionRef.items);
        }
        final RecordSortKey resolveRecord = state.resolveRecord((ConnectionEntry)instance);
        state.dispatch(resolveRecord, 1006, new ConnectionEvent(resolveRecord, this.api, this.tapLimit, this.byteLimit));
    }
}
