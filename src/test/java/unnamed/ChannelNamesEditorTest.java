/*
 * Opens the channel-names settings screen with default settings, where the prefix entry starts
 * disabled. The test clicks the editor switch and then lets 300 ms of main-looper time pass so the
 * delayed rebuild can run. It checks that the setting was stored and that the rebuilt prefix and
 * suffix entries are now enabled.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The channel options' channel-names screen: switching its editor on stores the setting, and the
 * prefix and suffix entries, built again shortly after, follow the switch.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelNamesEditorTest {

    @Test
    public void switchingTheEditorOnStoresItAndEnablesTheEntries() {
        AppSettings.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ChannelNameSettingsFragment screen = new ChannelNameSettingsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        Preference prefixes = screen.findPreference("channelNamePrefixesToRemove");
        // The editor is off by default, so its entries start disabled.
        assertFalse(prefixes.isEnabled());

        SwitchPreference editor = screen.findPreference("isChannelNamesEditorEnabled");
        editor.performClick();
        // Advancing the main looper 300 ms lets the delayed rebuild of the entries run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        assertTrue(AppSettings.INSTANCE.isChannelNamesEditorEnabled());
        // The entries are looked up again instead of reusing prefixes, because the rebuild
        // replaces them.
        assertTrue(screen.findPreference("channelNamePrefixesToRemove").isEnabled());
        assertTrue(screen.findPreference("channelNameSuffixesToRemove").isEnabled());
    }
}
