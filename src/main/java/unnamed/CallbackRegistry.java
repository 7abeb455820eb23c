package unnamed;

import android.net.ConnectivityManager;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * WorkManager's shared default-network callback (NetworkRequestConstraintController): the
 * listeners of the network constraints being tracked share one registered callback. The last
 * listener to leave unregisters it and clears the saved state (ClosureTask 14), so the next
 * listener registers a fresh one. Reading: only the remover is in the tree, so this holds just
 * the state it reads and clears.
 */
public final class CallbackRegistry {
    /** Guards the listeners and the registration state. */
    public static final Object lock = new Object();

    /** The tracking functions waiting for network changes. */
    public static final Set<Object> listeners = new LinkedHashSet<>();

    /** The callback registered with the connectivity manager for all listeners. */
    public static ConnectivityManager.NetworkCallback callback;

    /** The last network state seen by the callback, handed to a listener that joins later. */
    public static Object pendingCallback;

    /** The job that delivers the pending state, if one is running. */
    public static Object pendingHandle;

    /** Whether the callback is registered. */
    public static boolean registered;

    private CallbackRegistry() {
    }
}
