package unnamed;

/**
 * What the app's screen was doing when a browse screen handed the user to another app (a link or a
 * web search): whether the player was playing and when. BaseBrowseFragment takes it with current()
 * and gives it to DialogHelper.applyScreenState, which keeps it for the return.
 */
public final class ScreenState {
    public final boolean playing;
    public final long timeMillis;

    private ScreenState(boolean playing, long timeMillis) {
        this.playing = playing;
        this.timeMillis = timeMillis;
    }

    public static ScreenState current() {
        return new ScreenState(PlayerHelper.isPlaying(), System.currentTimeMillis());
    }
}
