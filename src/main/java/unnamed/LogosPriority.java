package unnamed;

/**
 * Which logo of a channel wins: the playlist's, the one found in the logos folder or the TV
 * guide's. DEFAULT follows the app-wide setting. The logo resolver branches on the ordinal, so
 * the order is fixed; {@link #value} is the stored logos_priority (1, the default that migration 2
 * gives existing playlists, is DEFAULT).
 */
public enum LogosPriority {
    DEFAULT(1),
    PLAYLIST(2),
    FOLDER(3),
    TV_GUIDE(4);

    public final int value;

    LogosPriority(int value) {
        this.value = value;
    }
}
