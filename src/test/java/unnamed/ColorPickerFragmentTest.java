package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Looper;
import android.util.TypedValue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import ar.zalvilin.tv.settings.ui.tvguide.DeleteTvGuideSourceActivity;

import com.jkqyt.tivi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Appearance › Colour theme: the colour picked is the accent the app's screens take when they
 * start (ThemedActivity applies the accent style of the stored colour, which the guide's time
 * marks and focus colours read as attr0131).
 */
@RunWith(RobolectricTestRunner.class)
public class ColorPickerFragmentTest {

    /** A plain activity of the app's kind to hold the settings panel. */
    public static class Host extends HostActivity {
    }

    /**
     * The appearance screen's "Colour theme" row opens the picker, and back from it after each
     * colour is picked the row's summary names that colour: the one its key names.
     */
    @Test
    public void themeRowOpensThePickerAndTheSummaryNamesThePickedColour() {
        AppSettings.init(RuntimeEnvironment.getApplication());
        Host activity = Robolectric.buildActivity(Host.class).setup().get();
        MainSettingsFragment panel = new MainSettingsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
        idle();
        panel.navigateTo(new SettingsAppearanceFragment());
        idle();
        SettingsAppearanceFragment appearance = (SettingsAppearanceFragment) shown(panel);
        PreferenceGroup theme = appearance.findPreference("colorTheme");
        assertEquals(16, theme.getPreferenceCount()); // the picker's colours

        for (int i = 0; i < theme.getPreferenceCount(); i++) {
            String key = theme.getPreference(i).getKey();
            theme.performClick();
            idle();
            ColorPickerFragment picker = (ColorPickerFragment) shown(panel);
            // The rows come from NativeBridge.addPreference (absent here): the tap comes with the key.
            Preference row = new Preference(activity);
            row.setKey(key);
            picker.onPreferenceTapped(row);
            idle();
            panel.getChildFragmentManager().popBackStackImmediate(); // back, as the tap's back key leads
            idle();

            assertSame(appearance, shown(panel));
            String summary = theme.getSummary().toString();
            String name = key.substring(5, 6) + key.substring(6).replaceAll("([A-Z])", " $1").toLowerCase();
            assertEquals(name, summary.substring(0, summary.indexOf("  \u2022  ")));
        }
    }

    @Test
    public void pickedColourIsTheAccentOfTheNextScreen() {
        AppSettings.init(RuntimeEnvironment.getApplication());
        int defaultAccent = accent(Robolectric.buildActivity(DeleteTvGuideSourceActivity.class).setup().get());

        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ColorPickerFragment screen = new ColorPickerFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        // The rows come from NativeBridge.addPreference (the guard library, absent here): the tap
        // comes with the key the Blue row has.
        Preference blue = new Preference(activity);
        blue.setKey("colorBlue");
        screen.onPreferenceTapped(blue);

        int picked = accent(Robolectric.buildActivity(DeleteTvGuideSourceActivity.class).setup().get());
        TypedArray blueStyle = activity.obtainStyledAttributes(R.style.style0495, new int[]{R.attr.attr0131});
        assertEquals(blueStyle.getColor(0, 0), picked);
        blueStyle.recycle();
        assertNotEquals(defaultAccent, picked);
    }

    /** Lets the panel settle; the next tap comes long after (taps within half a second are dropped). */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        ViewUtilsKt.lastKeyTime = 0L;
    }

    private static Fragment shown(MainSettingsFragment panel) {
        return panel.getChildFragmentManager().findFragmentById(R.id.settings_panel);
    }

    private static int accent(Activity activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.attr0131, value, true);
        return value.data;
    }
}
