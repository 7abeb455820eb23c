package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.content.res.TypedArray;
import android.util.TypedValue;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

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

    private static int accent(Activity activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.attr0131, value, true);
        return value.data;
    }
}
