/*
 * Shows that tapping the large option on the player clock size screen changes the size AppSettings
 * reports. The fragment is rooted at the "playerClockSize" key through its arguments, added to a
 * bare activity, and handed the click directly through onPreferenceTreeClick.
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

/** The player clock size screen: the size chosen on it is the one the app stores. */
@RunWith(RobolectricTestRunner.class)
public class PlayerClockSizeSettingsTest {

    @Test
    public void choosingLargeStoresItsSize() {
        AppSettings.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PlayerClockSizeFragment fragment = new PlayerClockSizeFragment();
        Bundle args = new Bundle();
        // Arguments are set before the fragment is added, so they are in place when it builds its
        // preference screen.
        args.putString(u2c8u1d70.ARG_PREFERENCE_ROOT, "playerClockSize");
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        fragment.onPreferenceTreeClick(fragment.findPreference("playerClockSizeLarge"));
        shadowOf(Looper.getMainLooper()).idle();

        // The test expects the large option to be stored as the value 2.
        assertEquals(2, AppSettings.INSTANCE.getPlayerClockSize());
    }
}
