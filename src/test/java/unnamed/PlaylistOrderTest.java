package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Playlists sort by name (setting 0) or by manual position, where one without a position is last. */
public class PlaylistOrderTest {

    @Test
    public void byNameOrByManualPosition() {
        assertTrue(CatchupUtils.compareEntries(0, 2L, "alpha", 5, 1L, "Beta", 1) < 0);
        assertTrue(CatchupUtils.compareEntries(1, 2L, "alpha", 5, 1L, "Beta", 1) > 0);
        assertTrue(CatchupUtils.compareEntries(1, 1L, "Beta", null, 2L, "alpha", 9) > 0);
    }
}
