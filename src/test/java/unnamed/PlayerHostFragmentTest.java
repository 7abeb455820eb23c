package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Multi-view, in the guide's player host: in multi-view mode a player added (addPlayer) takes its
 * own container beside the first and becomes the selected one, the only one with sound; leaving
 * multi-view keeps only the selected player.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerHostFragmentTest {

    private org.robolectric.android.controller.ActivityController<FragmentActivity> controller;

    /** The players leave the session's list (PlayerFragment.sessionPlayers) with their views. */
    @After
    public void destroyActivity() {
        controller.destroy();
    }

    @Test
    public void multiViewAddsAPlayerAndLeavingKeepsTheSelected() {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        }
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        // The main screen's host has been made: this one is the guide's player, without the channel panel.
        new ViewModelProvider(activity).get(VmSettings.class).isFirstRun();
        PlayerHostFragment host = new PlayerHostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        assertEquals(1, host.getPlayers().size());

        host.setMultiViewMode(true, false);
        host.addPlayer();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, host.getPlayers().size());
        PlayerFragment second = host.getPlayers().get(1);
        assertNotEquals(host.getPlayers().get(0).getId(), second.getId());
        assertEquals(1, host.getSelectedIndex());
        // Only the selected player has sound.
        assertEquals(0f, host.getPlayers().get(0).getPlayer().getVolume(), 0f);
        assertEquals(1f, second.getPlayer().getVolume(), 0f);

        host.setMultiViewMode(false, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, host.getPlayers().size());
        assertEquals(second, host.getPlayers().get(0));
    }

    /**
     * The player menu's multi-view entry opens the grid, and the remote's right key, handed to the
     * player host as the main screen hands each key to its screen (down, then up), selects the next
     * player of the grid (here, past the last, the first).
     */
    @Test
    public void multiViewMenuEntryOpensTheGridAndRightSelectsTheNextPlayer() {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        }
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        new ViewModelProvider(activity).get(VmSettings.class).isFirstRun();
        PlayerHostFragment host = new PlayerHostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();

        new MainActivityActionHandler(host.getPlayers().get(0), 15).getData();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.isMultiViewShowing());
        // A second player, as a channel chosen in the panel of the grid's "add" entry brings one.
        host.addPlayer();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, host.getSelectedIndex());

        assertTrue(host.handleKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)));
        assertTrue(host.handleKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT)));
        assertEquals(0, host.getSelectedIndex());
        assertEquals(1f, host.getPlayers().get(0).getPlayer().getVolume(), 0f);
    }
}
