/*
 * Turns parental controls on with the PIN 1234 and requires it for playlists, hosts the sliding
 * settings panel, and taps the playlists entry. The tap leaves the root page in place until the
 * PIN dialog gets the right PIN, then shows the playlists page and removes the dialog. AppSettings
 * is process-wide, so the settings must be set before the panel is built.
 */
package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.jkqyt.tivi.R;

import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings panel: a PIN-protected root entry opens its page only after the right PIN. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRootTest {

    /** A plain activity of the app's kind to hold the panel. */
    public static class Host extends HostActivity {
    }

    @Test
    public void playlistsOpenAfterTheRightPin() {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        // WorkManager.initialize throws if called twice in one process, hence the check.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        }
        AppSettings.setParentalControlsEnabled(true);
        AppSettings.parentalPin.set("1234");
        // commit writes the flag at once, before the panel reads it.
        AppSettings.INSTANCE.getPreferences().edit().putBoolean("requirePinForPlaylists", true).commit();

        Host activity = Robolectric.buildActivity(Host.class).setup().get();
        // The sliding panel as MainActivity's settings button shows it (showSlidingPanel).
        SettingsFragmentFactory sliding = new SettingsFragmentFactory();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sliding).commitNow();
        // Lets the panel attach its root page before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        MainSettingsFragment panel = (MainSettingsFragment) sliding.getContentFragment();
        SettingsRootFragment root = (SettingsRootFragment) shown(panel);

        ViewUtilsKt.lastKeyTime = 0L; // long after the last tap (taps within half a second are dropped)
        root.onPreferenceTreeClick(root.findPreference("settingsPlaylists"));
        shadowOf(Looper.getMainLooper()).idle();
        // Without the PIN the tap only opens the dialog; the page stays.
        assertTrue(shown(panel) instanceof SettingsRootFragment);

        PinDialog pin = (PinDialog) panel.getChildFragmentManager().findFragmentByTag("pin_dialog");
        pin.submitPin("1234");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(panel) instanceof PlaylistsSettingsFragment);
        assertNull(panel.getChildFragmentManager().findFragmentByTag("pin_dialog"));
    }

    /**
     * Whatever page the panel's child manager holds in its settings_panel container.
     */
    private static Fragment shown(MainSettingsFragment panel) {
        return panel.getChildFragmentManager().findFragmentById(R.id.settings_panel);
    }
}
