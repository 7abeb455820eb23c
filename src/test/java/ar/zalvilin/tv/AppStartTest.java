package ar.zalvilin.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppContext;
import unnamed.AppSettings;

/** Started as the start command starts it, the application has made itself and its settings reachable. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startRunsTheApplicationsOwnStart() throws Exception {
        StartHost.Started started = StartHost.launch();

        assertTrue(started.application instanceof TvPlayerApplication);
        assertSame(started.application, TvPlayerApplication.instance);
        assertSame(started.application, AppContext.getInstance());
        assertEquals(started.application.getPackageName(), AppContext.get().getPackageName());

        // The settings read the started application's own preferences.
        AppSettings.getPreferences().edit().putString("start_probe", "x").commit();
        assertEquals("x", PreferenceManager.getDefaultSharedPreferences(started.application)
                .getString("start_probe", null));
    }
}
