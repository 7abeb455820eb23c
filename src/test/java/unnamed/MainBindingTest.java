package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.galtelio.NavExtras;
import com.jkqyt.tivi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen's layout binds its navigation rail and content container, and DPAD up/down in
 * the rail skips a hidden button (movies without content).
 */
@RunWith(RobolectricTestRunner.class)
public class MainBindingTest {

    @Test
    public void railSkipsHiddenButtons() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MainBinding binding = (MainBinding) new ActivityBindingProvider(3, activity).getData();
        activity.setContentView(binding.getRoot());
        // A TV has no touch mode, so the buttons take the focus.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.id0216, binding.navTvGuide.getView().getId());
        assertSame(binding.navContainer, activity.findViewById(R.id.id00da).getParent());

        binding.navMovies.getView().setVisibility(View.GONE);
        NavExtras.wire(activity);
        assertTrue(binding.navTvGuide.getView().requestFocus());
        assertTrue(binding.navTvGuide.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)));
        assertTrue(binding.navSeries.getView().isFocused());

        // The last button leaves DPAD down to the default focus search.
        assertFalse(binding.navSettings.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)));
    }
}
