/*
 * Fans an enabled flag out to every ConfigFetchHelper held in InstanceRegistry.instances.
 */
package unnamed;

import java.util.Collection;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

public final class ThemeBroadcaster implements ToggleListener {

    public static final AtomicReference currentCallback = new AtomicReference<>();

    @Override
    public final void setEnabled(boolean enabled) {
        Random random = InstanceRegistry.random;
        // Iteration runs under the InstanceRegistry class lock, so writers that take the same lock
        // cannot change the map mid-loop.
        synchronized (InstanceRegistry.class) {
            for (ConfigFetchHelper feedFetcher : (Collection<ConfigFetchHelper>) InstanceRegistry.instances.values()) {
                feedFetcher.setEnabled(enabled);
            }
        }
    }
}
