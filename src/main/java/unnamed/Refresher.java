package unnamed;

/**
 * The refresh that DatabaseRefreshTask type 27 runs before TokenProvider (case 4) makes the
 * playlists inactive: the channel lists are marked for reloading, as the screens that change
 * playlists do (MainNavigationKt.pendingRefresh); it never suspends.
 */
public final class Refresher {
    public static final Refresher INSTANCE = new Refresher();

    private Refresher() {
    }

    /** The completion is typed Object so that the Kotlin state machines can hand over their own. */
    public final Object refresh(Object completion) {
        MainNavigationKt.pendingRefresh = true;
        return UnitValue.INSTANCE;
    }
}
