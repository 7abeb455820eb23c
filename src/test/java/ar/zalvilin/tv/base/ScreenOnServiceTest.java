package ar.zalvilin.tv.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Scheduler2;

/** "Start on wake-up" switched on starts the watch; the screen coming on then starts the app's launcher. */
@RunWith(RobolectricTestRunner.class)
public class ScreenOnServiceTest {

    @Test
    public void screenOnStartsTheAppWhileTheWatchRuns() {
        Application app = RuntimeEnvironment.getApplication();
        // What the general screen does when the switch goes on.
        Scheduler2.start();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(ScreenOnService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(ScreenOnService.class, service).create().startCommand(0, 1);

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("ar.zalvilin.tv.ui.MainActivity", started.getComponent().getClassName());
    }
}
