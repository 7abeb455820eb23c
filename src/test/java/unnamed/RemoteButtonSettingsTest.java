/*
 * Checks that, for every remote button, choosing action 1 or 2 on that button's own settings
 * screen becomes the summary of the button's row in the list. The list fragment is added once,
 * then a fresh button screen is made for each tap. A button screen learns its button from the
 * ButtonArgs key, and the action from the key of the tapped Preference. The main looper is idled
 * so the list has updated before its summary is read.
 */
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

/** Remote control: the action chosen on a button's screen is the one the button list shows for it. */
@RunWith(RobolectricTestRunner.class)
public class RemoteButtonSettingsTest {

    /**
     * All 32 names are used; each becomes a preference key such as "Ok" -> "remoteButtonOkAction".
     */
    private static final String[] BUTTONS = {"Ok", "LongOk", "Back", "LongBack", "Left", "LongLeft", "Right",
            "LongRight", "Down", "LongDown", "Up", "LongUp", "PageDown", "PageUp", "VolumeDown", "VolumeUp", "Mute",
            "Menu", "LongMenu", "PlayPause", "LongPlayPause", "Stop", "Rewind", "FastForward", "Record", "Backspace",
            "Info", "Guide", "Red", "Green", "Yellow", "Blue"};

    @Test
    public void everyButtonKeepsTheActionChosenForIt() {
        AppSettings.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RemoteControlSettingsFragment list = new RemoteControlSettingsFragment();
        Bundle root = new Bundle();
        // The list shows this root screen, and each button's row is looked up in it.
        root.putString(u2c8u1d70.ARG_PREFERENCE_ROOT, "remoteControlPlayer");
        list.setArguments(root);
        // commitNow builds the list's preferences before any row is looked up.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();

        for (String button : BUTTONS) {
            String key = "remoteButton" + button + "Action";
            // Each button gets two actions, so the second tap has to replace the summary the first
            // one set.
            for (int action = 1; action <= 2; action++) {
                // The button's screen as the list opens it; its rows come from
                // NativeBridge.addPreference (the guard library, absent here), so the tap comes
                // with the key that row has.
                RemoteButtonSettingsFragment screen = new RemoteButtonSettingsFragment();
                Bundle args = new Bundle();
                args.putParcelable("args", new ButtonArgs(key));
                screen.setArguments(args);
                Preference row = new Preference(activity);
                row.setKey(String.valueOf(action));
                screen.onPreferenceTapped(row);
                // Runs the work waiting on the main looper so that the list's summary is current
                // before it is compared.
                shadowOf(Looper.getMainLooper()).idle();

                // The key is the failure message, naming the button whose summary differs from the
                // action's localized name.
                assertEquals(key, GeneralUtils.getLocalizedString(list, action), list.findPreference(key).getSummary());
            }
        }
    }
}
