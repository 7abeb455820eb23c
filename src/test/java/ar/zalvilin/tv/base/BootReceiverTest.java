package ar.zalvilin.tv.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppUtils;
import unnamed.PrefSetterDispatch;

/** With "start on boot" switched on, the boot receiver is enabled and a boot starts the app's launcher. */
@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

    @Test
    public void bootStartsTheAppWhileTheSwitchIsOn() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName receiver = new ComponentName(app, BootReceiver.class);
        PackageManager pm = app.getPackageManager();

        // What the general screen stores when "start on boot" is switched on; its preference
        // listener then updates the receiver (it matches the key with NativeBridge.areEqual, which
        // answers false here, so the update is called as the listener calls it past that).
        new PrefSetterDispatch(6).invoke(Boolean.TRUE);
        AppUtils.updateBootReceiverState();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(receiver));

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setComponent(receiver));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("ar.zalvilin.tv.ui.MainActivity", started.getComponent().getClassName());

        new PrefSetterDispatch(6).invoke(Boolean.FALSE);
        AppUtils.updateBootReceiverState();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(receiver));
    }
}
