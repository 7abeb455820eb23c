package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import com.jkqyt.tivi.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Other › Recordings: the start offset chosen on its own screen is stored, a programme's recording
 * starts that much early, and the recordings screen shows it on return. Begins behind the premium
 * check (the rows are premium-only), and the offset screen's entries are made by a native helper
 * (none here), so the test taps the entry that helper makes.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordingsSettingsTest {

    /** A plain activity of the app's kind to hold the panel. */
    public static class Host extends HostActivity {
    }

    @Test
    public void chosenStartOffsetIsStoredAndShown() throws Exception {
        AppSettings.init(RuntimeEnvironment.getApplication());
        Host activity = Robolectric.buildActivity(Host.class).setup().get();
        MainSettingsFragment panel = new MainSettingsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
        idle();
        // The screen the root's "Other" entry opens (SettingsRootFragment.navigateTo).
        panel.navigateTo(new OtherSettingsFragment());
        idle();

        ((OtherSettingsFragment) shown(panel)).findPreference("recordingsSettings").performClick();
        idle();
        RecordingsSettingsFragment recordings = (RecordingsSettingsFragment) shown(panel);
        recordings.onPreferenceTreeClick(recordings.findPreference("recordingStartOffset"));
        idle();

        SettingsFragment2 offsets = (SettingsFragment2) shown(panel);
        Preference tenMinutes = new Preference(offsets.requireContext());
        tenMinutes.setKey("10");
        offsets.onPreferenceTapped(tenMinutes);
        assertEquals(10, AppSettings.INSTANCE.getRecordingStartOffset());
        // A programme's recording, as the guide schedules it (RecordingManager.scheduleRecording),
        // starts that much early; unstored here (SecurityHelper.isAllowed is false), the plan is read.
        long start = System.currentTimeMillis() / 1000L + 3600L;
        EpgRefreshWorker worker = new EpgRefreshWorker(5L, "News", new ContentItem(1L, 1L, start, start + 1800L, "Film", "", null, null), false);
        Recording planned = (Recording) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> worker.run(cont));
        assertEquals(start - 600L, planned.startSeconds);

        panel.getChildFragmentManager().popBackStackImmediate();
        idle();
        assertSame(recordings, shown(panel));
        assertEquals("10", recordings.findPreference("recordingStartOffset").getSummary().toString());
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
