package unnamed;

/**
 * Whether a playlist's channels are shown in the "all channels" list and in the "all favourites"
 * list (the playlist's is_visible_in_all_channels and is_visible_in_all_favorites).
 */
public final class PlaylistVisibility {
    public final boolean isVisibleInAllChannels;
    public final boolean isVisibleInAllFavorites;

    public PlaylistVisibility(boolean isVisibleInAllChannels, boolean isVisibleInAllFavorites) {
        this.isVisibleInAllChannels = isVisibleInAllChannels;
        this.isVisibleInAllFavorites = isVisibleInAllFavorites;
    }
}
