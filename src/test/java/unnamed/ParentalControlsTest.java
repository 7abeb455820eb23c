package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.SwitchPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Parental controls: switching them on asks for a new PIN; without one they stay off. Begins
 * behind the premium check (the switch is premium-only; the test taps it as a premium user).
 */
@RunWith(RobolectricTestRunner.class)
public class ParentalControlsTest {

    @Test
    public void switchingOnTakesEffectOnlyWithANewPin() {
        AppSettings.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ParentalControlsFragment screen = new ParentalControlsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        SwitchPreference enabled = screen.findPreference("isParentalControlsEnabled");

        // Cancelled: no PIN, so parental controls stay off and the switch shows it.
        pinDialogAfterTap(screen, enabled).getDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppSettings.INSTANCE.isParentalControlsEnabled());
        assertFalse(enabled.isChecked());

        pinDialogAfterTap(screen, enabled).submitPin("4321");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppSettings.INSTANCE.isParentalControlsEnabled());
        assertEquals("4321", AppSettings.parentalPin.get());
        assertTrue(enabled.isChecked());
        assertTrue(ParentalControl.isPinEnabled(false));
    }

    private static PinDialog pinDialogAfterTap(ParentalControlsFragment screen, SwitchPreference enabled) {
        ViewUtilsKt.lastKeyTime = 0L; // long after the last tap (taps within half a second are dropped)
        enabled.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (PinDialog) screen.getChildFragmentManager().findFragmentByTag("pin_dialog");
    }
}
