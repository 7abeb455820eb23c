/*
 * Opens ExternalPlayerPreferenceFragment on its useExternalPlayer screen, clicks the
 * movies-and-series row and checks that AppSettings then holds mode 2.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The external player screen: the mode chosen on it is the one the player reads. */
@RunWith(RobolectricTestRunner.class)
public class ExternalPlayerSettingsTest {

    @Test
    public void choosingMoviesAndSeriesStoresItsMode() {
        AppSettings.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ExternalPlayerPreferenceFragment fragment = new ExternalPlayerPreferenceFragment();
        Bundle args = new Bundle();
        // The root key is given as an argument before the fragment is added, so the screen is
        // built from it on creation.
        args.putString(u2c8u1d70.ARG_PREFERENCE_ROOT, "useExternalPlayer");
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs the posted main-thread work so the screen's rows exist before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();

        // The click goes straight to onPreferenceTreeClick; the idle after it lets any posted
        // store complete before the read.
        fragment.onPreferenceTreeClick(fragment.findPreference("useExternalPlayerVod"));
        shadowOf(Looper.getMainLooper()).idle();

        // 2 is the mode the useExternalPlayerVod row stores.
        assertEquals(2, AppSettings.INSTANCE.getUseExternalPlayer());
    }
}
