package unnamed;

/**
 * One series category of a playlist with its playlist's name, position, expansion and groups
 * sorting, as the series groups screens read them. The series counterpart of MovieCategory2.
 */
public final class GroupItem {
    public final long id;
    public final long playlistId;
    public final String playlistName;
    public final Integer playlistPosition;
    public final boolean isPlaylistExpanded;
    public final GroupsSorting sorting;
    public final GroupsSorting prevSorting;
    public final Long stalkerId;
    public final Long stalkerGenreId;
    public final String stalkerType;
    public final Integer itemCount;
    public final String groupName;
    public final Boolean visible;
    public final Integer manualPosition;
    public final Integer positionInPlaylist;
    public final Long maxSeriesLastModifiedTime;

    public GroupItem(long id, long playlistId, String playlistName, Integer playlistPosition, boolean isPlaylistExpanded,
                     GroupsSorting sorting, GroupsSorting prevSorting, Long stalkerId, Long stalkerGenreId, String stalkerType,
                     Integer itemCount, String groupName, Boolean visible, Integer manualPosition, Integer positionInPlaylist,
                     Long maxSeriesLastModifiedTime) {
        this.id = id;
        this.playlistId = playlistId;
        this.playlistName = playlistName;
        this.playlistPosition = playlistPosition;
        this.isPlaylistExpanded = isPlaylistExpanded;
        this.sorting = sorting;
        this.prevSorting = prevSorting;
        this.stalkerId = stalkerId;
        this.stalkerGenreId = stalkerGenreId;
        this.stalkerType = stalkerType;
        this.itemCount = itemCount;
        this.groupName = groupName;
        this.visible = visible;
        this.manualPosition = manualPosition;
        this.positionInPlaylist = positionInPlaylist;
        this.maxSeriesLastModifiedTime = maxSeriesLastModifiedTime;
    }

    /** The "all series" category a portal sends is no group of its own, nor is one without a name. */
    public final boolean isIncluded() {
        CharSequence name = this.groupName;
        return name != null && name.length() > 0 && !Equality.areEqual(name, "__all_vod_category_name__");
    }
}
