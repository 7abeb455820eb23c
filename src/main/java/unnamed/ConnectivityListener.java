package unnamed;

/**
 * A command cache's entry in ConnectivityReceiver's listeners: on each connectivity broadcast the
 * receiver has the cache's state set again (ConnectivityCallable).
 */
public final class ConnectivityListener {
    public final CommandCache cache;

    public ConnectivityListener(CommandCache cache) {
        this.cache = cache;
    }
}
