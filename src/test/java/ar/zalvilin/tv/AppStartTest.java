package ar.zalvilin.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.preference.PreferenceManager;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ar.zalvilin.core.domain2.PeriodicWorker;

import unnamed.AppContext;
import unnamed.AppSettings;

/** Started as the start command starts it, the application makes itself and its settings reachable and starts its work. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TvPlayerApplication.class)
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

        // The start registers AppLifecycleObserver on the process lifecycle, which enqueues the hourly
        // work when the process starts. On a device androidx-startup's provider attaches the process
        // lifecycle to the activities; Robolectric creates no content provider, so the test moves it
        // to started as the first started activity would. It stays started: the stop reads
        // AppPreferences, which can't initialise here (README), and a later start of the app gets its
        // start at once.
        Application app = started.application;
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        }
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_START);

        List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork("periodic_work").get();
        assertEquals(1, infos.size());
        assertTrue(infos.get(0).getTags().contains(PeriodicWorker.class.getName()));
        assertEquals(3600000L, infos.get(0).getPeriodicityInfo().getRepeatIntervalMillis());
    }
}
