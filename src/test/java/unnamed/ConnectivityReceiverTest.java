package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A connectivity broadcast reaches the command cache that listens: lost turns it off, back on again. */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityReceiverTest {

    @Test
    public void broadcastSwitchesTheListeningCache() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A normal permission of the manifest, granted at install on a device.
        shadowOf(app).grantPermissions("android.permission.ACCESS_NETWORK_STATE");
        // The cache registers the shared receiver and adds itself as its listener.
        CommandCache cache = new CommandCache(app, null);
        try {
            assertTrue(cache.enabled);

            app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE").putExtra("noConnectivity", true));
            assertTrue(waitFor(cache, false));

            app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
            assertTrue(waitFor(cache, true));
        } finally {
            synchronized (CommandCache.sharedLock) {
                cache.interrupted = true;
                CommandCache.sharedLock.notifyAll();
            }
        }
    }

    /** The receiver hands each change to the background executor; waits up to 5 s for it. */
    private static boolean waitFor(CommandCache cache, boolean enabled) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cache.enabled == enabled) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
