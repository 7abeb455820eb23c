package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.preference.PreferenceManager;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Playback settings: the player screen's player is built with the buffer, passthrough and tunneling chosen. */
@RunWith(RobolectricTestRunner.class)
public class PlayerHelperTest {

    private org.robolectric.android.controller.ActivityController<FragmentActivity> controller;

    /** The player leaves the session's list (PlayerFragment.sessionPlayers) with its view. */
    @After
    public void destroyActivity() {
        if (controller != null) {
            controller.destroy();
        }
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void playerReadsThePlaybackSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("isTunneledPlaybackEnabled", true).commit();
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        // Playback › Buffer size: "Very large" chosen on its screen.
        PlayerBufferSizeSettings sizes = new PlayerBufferSizeSettings();
        Bundle root = new Bundle();
        root.putString(u2c8u1d70.ARG_PREFERENCE_ROOT, "playerBufferSize");
        sizes.setArguments(root);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sizes).commitNow();
        ViewUtilsKt.lastKeyTime = 0L; // long after the last tap (taps within half a second are dropped)
        sizes.onPreferenceTreeClick(sizes.findPreference("playerBufferSizeVeryLarge"));
        PlayerFragment fragment = new PlayerFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        DefaultTrackSelector.Parameters parameters = ((DefaultTrackSelector) fragment.getPlayer().getTrackSelector()).getParameters();
        // Without audio passthrough the sound is mixed down to stereo.
        assertEquals(2, parameters.maxAudioChannelCount);
        assertTrue(parameters.tunnelingEnabled);
        // media3 keeps the buffer durations to itself: the load control is read where the player holds it.
        Object loadControl = field(field(fragment.getPlayer(), "internalPlayer"), "loadControl");
        assertEquals(3_000_000L, field(loadControl, "bufferForPlaybackAfterRebufferUs"));
    }
}
