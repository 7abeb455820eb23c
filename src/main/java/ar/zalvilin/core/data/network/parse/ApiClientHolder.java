package ar.zalvilin.core.data.network.parse;

import java.util.concurrent.CountDownLatch;

import unnamed.ServiceHandle;

/**
 * The static side of the back-end client that StartupTasks.configureApiClient reads while it sets
 * the Parse client up: the same client as AppBootstrap (rule 1), so its ready latch IS
 * AppBootstrap.readyLatch, the one the premium screen, the account dialog and ConfigSync wait on.
 * defaults() hands out the client's default settings before each ApiDefaults field is read, as
 * AppBootstrap.getKeys() does before RemoteKeys' fields.
 */
public final class ApiClientHolder {
    /** Read before the holder's static calls; nothing of it is read. */
    public static final ServiceHandle HANDLE = new ServiceHandle();

    /** Released once the Parse client is installed (StartupTasks counts it down). */
    public static final CountDownLatch readyLatch = AppBootstrap.readyLatch;

    private ApiClientHolder() {
    }

    /** The client's default settings. */
    public static ApiDefaults defaults() {
        return ApiDefaults.INSTANCE;
    }
}
