package unnamed;

/**
 * Whether the playlists' order was changed on the playlist order screen (PlaylistOrderFragment
 * sets it before it saves the new order), so the playlists' pages know to be built again.
 */
public final class PlaylistPager {
    public static volatile boolean modified;

    private PlaylistPager() {
    }
}
