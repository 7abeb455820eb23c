package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.jkqyt.tivi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Appearance › Font size: the size chosen on its screen is the one the appearance screen's row shows on return. */
@RunWith(RobolectricTestRunner.class)
public class FontSizeSettingsTest {

    /** A plain activity of the app's kind to hold the panel. */
    public static class Host extends HostActivity {
    }

    @Test
    public void chosenSizeIsShownOnTheAppearanceScreen() {
        AppSettings.init(RuntimeEnvironment.getApplication());
        Host activity = Robolectric.buildActivity(Host.class).setup().get();
        MainSettingsFragment panel = new MainSettingsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
        idle();
        // The screen the root's appearance entry opens (SettingsRootFragment.navigateTo).
        panel.navigateTo(new SettingsAppearanceFragment());
        idle();
        SettingsAppearanceFragment appearance = (SettingsAppearanceFragment) shown(panel);

        appearance.findPreference("fontSize").performClick();
        idle();
        FontSizeSettings sizes = (FontSizeSettings) shown(panel);
        sizes.onPreferenceTreeClick(sizes.findPreference("fontSizeLarge"));
        idle();
        assertEquals(2, AppSettings.INSTANCE.getFontSize());

        panel.getChildFragmentManager().popBackStackImmediate();
        idle();
        assertEquals(appearance.getString(R.string.str02e1), appearance.findPreference("fontSize").getSummary().toString());
    }

    /** Lets the panel settle; the next tap comes long after (taps within half a second are dropped). */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        ViewUtilsKt.lastKeyTime = 0L;
    }

    private static Fragment shown(MainSettingsFragment panel) {
        return panel.getChildFragmentManager().findFragmentById(R.id.settings_panel);
    }
}
