package ar.zalvilin.core.domain;

import unnamed.LazyValue;
import unnamed.RemoteConfig;
import unnamed.ServiceHandle;
import unnamed.SynchronizedLazyImpl;

/**
 * Stand-in for the remote-config service's holder (firebase-config is not served here): the one
 * service instance, made on first use, and its keys. The player's buffer and decoder reads and the
 * startup's defaults and base URL read go through it.
 */
public final class LazyServices {

    /** The handle the service is read through before its static calls. */
    public static final ServiceHandle HANDLE = new ServiceHandle();

    /** The service; it holds only the defaults set at startup, as nothing is fetched here. */
    public static final LazyValue remoteConfig = new SynchronizedLazyImpl(RemoteConfig::new);

    private LazyServices() {
    }

    /** The keys the app reads the service by. */
    public static ConfigKeys getPrimary() {
        return ConfigKeys.INSTANCE;
    }
}
