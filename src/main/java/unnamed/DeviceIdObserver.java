/*
 * Keeps a device-ID change listener registered on an Android Context for a PlayerBridge. The
 * Context is held only through a WeakReference, so the observer does not keep it alive.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class DeviceIdObserver {
    public final PlayerBridge bridge;
    public final WeakReference contextRef;
    public final IndexEventForwarder listener;

    public DeviceIdObserver(PlayerBridge playerBridge, Context context) {
        this.bridge = playerBridge;
        this.contextRef = new WeakReference(context);
        this.listener = new IndexEventForwarder(this);
        // The setting under the bridge's key, read with a null default, is given to the
        // DeviceIdListener passed at registration.
        ConfigValue configValue = playerBridge.settings.get(playerBridge.key, null);
        context.registerDeviceIdChangeListener(new DeviceIdListener(2, configValue), this.listener);
    }

    public static void unregister(DeviceIdObserver observer) {
        // If the Context has already been collected, unregister does nothing.
        Context context = (Context) observer.contextRef.get();
        if (context == null) {
            return;
        }
        context.unregisterDeviceIdChangeListener(observer.listener);
    }
}
