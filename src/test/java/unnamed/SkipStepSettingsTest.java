package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Playback settings: the skip step chosen on a step's screen is the one its row shows. */
@RunWith(RobolectricTestRunner.class)
public class SkipStepSettingsTest {

    @Test
    public void eachStepKeepsTheSecondsChosenForIt() {
        AppSettings.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PlaybackSettingsFragment4 steps = new PlaybackSettingsFragment4();
        Bundle root = new Bundle();
        root.putString(u2c8u1d70.ARG_PREFERENCE_ROOT, "skipSteps");
        steps.setArguments(root);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, steps).commitNow();

        // The step screens in the order of PlaybackSettingsFragment4's modes 1 to 4.
        String[] rows = {"skipStepForTimeBarBackward", "skipStepForTimeBarForward", "skipStepForRwButton", "skipStepForFfButton"};
        int[] seconds = {40, 50, 60, 120};
        for (int mode = 1; mode <= 4; mode++) {
            // The step's rows come from NativeBridge.addPreference (the guard library, absent
            // here), so the tap comes with the key that row has.
            SleepTimerFragment screen = SleepTimerFragment.stepFor(mode);
            Preference row = new Preference(activity);
            row.setKey(String.valueOf(seconds[mode - 1]));
            screen.onPreferenceTapped(row);
            shadowOf(Looper.getMainLooper()).idle();

            for (int i = 0; i < 4; i++) {
                assertEquals(rows[i], DelayUtils.summaryFor(steps, i < mode ? seconds[i] : 10),
                        steps.findPreference(rows[i]).getSummary());
            }
        }
    }
}
