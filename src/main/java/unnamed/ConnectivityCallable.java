package unnamed;

import java.util.concurrent.Callable;

/**
 * Sets a command cache's connected state after a connectivity broadcast: a lost connection turns
 * it off, otherwise it follows whether the device is connected now.
 */
public final class ConnectivityCallable implements Callable<Void> {
    public final CommandCache cache;
    public final boolean connectionLost;
    public final boolean connected;

    public ConnectivityCallable(CommandCache cache, boolean connectionLost, boolean connected) {
        this.cache = cache;
        this.connectionLost = connectionLost;
        this.connected = connected;
    }

    @Override
    public Void call() {
        cache.setEnabled(!connectionLost && connected);
        return null;
    }
}
