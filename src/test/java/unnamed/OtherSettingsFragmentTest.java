package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import ar.zalvilin.core.domain.NativeCore;

import com.jkqyt.tivi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Settings › Other without premium (the purchase state is unpaid here): the screen marks its
 * premium-only rows with the premium notice and the unlock row.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherSettingsFragmentTest {

    /** A plain activity of the app's kind to hold the panel. */
    public static class Host extends HostActivity {
    }

    @Test
    public void premiumOnlyRowsStayLockedWhileUnpaid() {
        AppSettings.init(RuntimeEnvironment.getApplication());
        Host activity = Robolectric.buildActivity(Host.class).setup().get();
        MainSettingsFragment panel = new MainSettingsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // The screen the root's "Other" entry opens (SettingsRootFragment.navigateTo).
        panel.navigateTo(new OtherSettingsFragment());
        shadowOf(Looper.getMainLooper()).idle();

        OtherSettingsFragment other = (OtherSettingsFragment) panel.getChildFragmentManager().findFragmentById(R.id.settings_panel);
        assertFalse(NativeCore.isPremium());
        assertTrue(other.findPreference("otherPremiumSettings").isVisible());
        assertTrue(other.findPreference("otherUnlockPremium").isVisible());
    }
}
