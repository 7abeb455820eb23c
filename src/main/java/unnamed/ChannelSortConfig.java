package unnamed;

import java.util.Map;

/**
 * The order of a group's channel list (LoadBlock's list) as ParsingUtils.compareItems gives it:
 * the group's and the channels' sorting, the playlists' sorting setting, the favourites-first and
 * by-playlist settings, and the selection's favourite marks by channel id (filters), which take
 * the place of the stored ones. ParamsComparator is the same order for ChannelRow lists.
 */
public final class ChannelSortConfig implements SuspendFunction2 {
    public final ChannelsSorting first;
    public final ChannelsSorting second;
    public final int sortOption;
    public final boolean favoritesFirst;
    public final boolean byPlaylist;
    public final Map filters;

    public ChannelSortConfig(ChannelsSorting first, ChannelsSorting second, int sortOption, boolean favoritesFirst,
            boolean byPlaylist, Map filters) {
        this.first = first;
        this.second = second;
        this.sortOption = sortOption;
        this.favoritesFirst = favoritesFirst;
        this.byPlaylist = byPlaylist;
        this.filters = filters;
    }

    @Override
    public final Object invoke(Object left, Object right) {
        ChannelForTvGuide a = (ChannelForTvGuide) left;
        ChannelForTvGuide b = (ChannelForTvGuide) right;
        return ParsingUtils.compareItems(this.first, this.second, this.sortOption, this.favoritesFirst, this.byPlaylist,
                this.filters, a.id, a.isFavorite, a.name, a.playlistId, a.playlistName, a.playlistPosition,
                a.positionInPlaylist, a.groupPositionInPlaylist, a.positionInGroup, a.manualPosition, a.watchTime,
                b.id, b.isFavorite, b.name, b.playlistId, b.playlistName, b.playlistPosition, b.positionInPlaylist,
                b.groupPositionInPlaylist, b.positionInGroup, b.manualPosition, b.watchTime);
    }
}
