/*
 * Walks the Appearance › Logos screens. It taps the logos folder entry and checks that the folder
 * screen is launched and declared, picks folder priority, and stores the temporary folder as if
 * the folder screen closed with it. It then resolves the logo name for "News 24" and looks it up
 * through Converters, expecting the file created in that folder.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import ar.zalvilin.tv.settings.ui.appearance.LogosFolderActivity;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Appearance › Logos: a chosen logos folder with folder priority gives a channel its file there. */
@RunWith(RobolectricTestRunner.class)
public class ChannelLogosTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void folderPriorityTakesTheChannelsFileFromTheLogosFolder() throws Exception {
        AppSettings.init(RuntimeEnvironment.getApplication());
        // The file name matches the channel name, so a lookup by that name finds this file.
        File logo = temp.newFile("News 24.png");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        AppearanceSettingsFragment2 logos = show(activity, new AppearanceSettingsFragment2(), "appearanceLogos");
        logos.onPreferenceTreeClick(logos.findPreference("logosFolder"));
        idle();
        Intent folderScreen = shadowOf(activity).getNextStartedActivity();
        assertEquals(LogosFolderActivity.class.getName(), folderScreen.getComponent().getClassName());
        // resolveActivity returning non-null shows that the folder screen is declared, not just
        // named in the intent.
        assertNotNull(activity.getPackageManager().resolveActivity(folderScreen, 0));

        LogoPriorityPreferenceFragment priority = show(activity, new LogoPriorityPreferenceFragment(), "logosPriority");
        // Tapping the folder entry of the priority screen sets folder priority before the folder
        // is stored.
        priority.onPreferenceTreeClick(priority.findPreference("logosPriorityFolder"));
        idle();
        // The folder screen keeps the folder entered on it as it closes.
        new GuidanceStepFragment().finishWithMessage(temp.getRoot().getPath());

        // As ChannelLogoFetcher resolves a channel of default priority with no playlist logo.
        String name = new ChannelLogoResolver("News 24", "", null, LogosPriority.DEFAULT).resolveLogo(false);
        Uri uri;
        // Loading and looking up happen together while holding Converters.LOCK.
        synchronized (Converters.LOCK) {
            Converters.ensureLoaded();
            uri = Converters.findLogoUri(name);
        }
        // The expected URI is the file created in the temporary folder.
        assertEquals(Uri.fromFile(logo), uri);
    }

    /**
     * Shows a preference screen with its root set to the given key, replacing whatever screen was
     * shown, and waits for it to settle before returning it.
     */
    private static <T extends BasePreferenceFragment> T show(FragmentActivity activity, T fragment, String root) {
        Bundle args = new Bundle();
        args.putString(u2c8u1d70.ARG_PREFERENCE_ROOT, root);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    /** Lets the screen settle; the next tap comes long after (taps within half a second are dropped). */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        // With the last key time zeroed, the next tap counts as far from the previous one.
        ViewUtilsKt.lastKeyTime = 0L;
    }
}
