package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import ar.zalvilin.tv.base.BootReceiver;
import ar.zalvilin.tv.base.ScreenOnService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

/**
 * General settings: "start on boot" is kept only once the app may draw over others; then the boot
 * receiver is on and starts the app. "Start on wake-up" runs the screen-on service while on.
 * Begins behind the core check (NativeCore.isAvailable, false here, shows the switches off): the
 * test taps the switches as the screen takes them.
 */
@RunWith(RobolectricTestRunner.class)
public class GeneralSettingsTest {

    /** A plain activity of the app's kind to hold the screen. */
    public static class Host extends HostActivity {
    }

    @Test
    public void autoStartOnBootNeedsTheOverlayPermission() {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        Host activity = Robolectric.buildActivity(Host.class).setup().get();
        GeneralSettingsFragment screen = new GeneralSettingsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        SwitchPreference autoStart = screen.findPreference("shouldAutoStartApp");

        ShadowSettings.setCanDrawOverlays(false);
        tap(autoStart);
        assertFalse(AppSettings.INSTANCE.isAutoStartEnabled());

        ShadowSettings.setCanDrawOverlays(true);
        tap(autoStart);
        assertTrue(AppSettings.INSTANCE.isAutoStartEnabled());

        // The app's start (AppLifecycleObserver) sets the receiver from the setting.
        AppUtils.updateBootReceiverState();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(app, BootReceiver.class)));
        shadowOf(app).clearNextStartedActivities();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ar.zalvilin.tv.ui.MainActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void autoStartOnWakeUpRunsTheScreenOnServiceWhileOn() {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        ShadowSettings.setCanDrawOverlays(true);
        Host activity = Robolectric.buildActivity(Host.class).setup().get();
        GeneralSettingsFragment screen = new GeneralSettingsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        SwitchPreference wakeUp = screen.findPreference("shouldAutoStartAppOnWakeUp");

        tap(wakeUp);
        assertTrue(AppSettings.INSTANCE.isAutoStartOnWakeUpEnabled());
        assertEquals(ScreenOnService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        wakeUp.setChecked(true); // as the switch shows it with the core available
        tap(wakeUp);
        assertFalse(AppSettings.INSTANCE.isAutoStartOnWakeUpEnabled());
        assertEquals(ScreenOnService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void channelsListSwitchFollowsTheSettingWhileShown() {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        Host activity = Robolectric.buildActivity(Host.class).setup().get();
        AppearancePreferencesFragment screen = new AppearancePreferencesFragment();
        Bundle args = new Bundle();
        args.putString(PreferenceFragmentCompat.ARG_PREFERENCE_ROOT, "channelsList");
        screen.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        SwitchPreference stay = screen.findPreference("stayOnPlayerChannelsList");
        assertFalse(stay.isChecked());

        AppSettings.getPreferences().edit().putBoolean("stayOnPlayerChannelsList", true).commit();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(stay.isChecked());
    }

    /** A tap long after the last one (the screens drop taps within half a second). */
    private static void tap(SwitchPreference preference) {
        ViewUtilsKt.lastKeyTime = 0L;
        preference.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
