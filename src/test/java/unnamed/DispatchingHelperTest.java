package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The iteration-finished event hands the listener its player and the round's events. */
@RunWith(RobolectricTestRunner.class)
public class DispatchingHelperTest {

    @Test
    public void iterationFinishedEventCarriesPlayerAndEvents() {
        Player player = new SimpleBasePlayer(Looper.getMainLooper()) {
            @Override
            protected State getState() {
                return new State.Builder().build();
            }
        };
        Object[] seen = new Object[2];
        Player.Listener listener = new Player.Listener() {
            @Override
            public void onEvents(Player eventPlayer, Player.Events events) {
                seen[0] = eventPlayer;
                seen[1] = events;
            }
        };
        new DispatchingHelper(0, player).accept(listener,
                new FlagSet.Builder().add(Player.EVENT_IS_PLAYING_CHANGED).build());
        assertSame(player, seen[0]);
        assertTrue(((Player.Events) seen[1]).contains(Player.EVENT_IS_PLAYING_CHANGED));
    }
}
