package unnamed;

/**
 * One channel of a channel list with what its sortings need: its names, its playlist (name and
 * position), its positions in the playlist, in its group and in the group's place in the
 * playlist, the position a user gave it by hand, whether it is a favourite and how long it was
 * watched.
 */
public final class ChannelRow {
    public final long id;
    public final String name;
    public final String customName;
    public final long playlistId;
    public final String playlistName;
    public final Integer playlistPosition;
    public final Integer positionInPlaylist;
    public final Integer groupPositionInPlaylist;
    public final int positionInGroup;
    public final Integer manualPosition;
    public final boolean isFavorite;
    public final long watchTime;

    public ChannelRow(long id, String name, String customName, long playlistId, String playlistName,
                      Integer playlistPosition, Integer positionInPlaylist, Integer groupPositionInPlaylist,
                      int positionInGroup, Integer manualPosition, boolean isFavorite, long watchTime) {
        this.id = id;
        this.name = name;
        this.customName = customName;
        this.playlistId = playlistId;
        this.playlistName = playlistName;
        this.playlistPosition = playlistPosition;
        this.positionInPlaylist = positionInPlaylist;
        this.groupPositionInPlaylist = groupPositionInPlaylist;
        this.positionInGroup = positionInGroup;
        this.manualPosition = manualPosition;
        this.isFavorite = isFavorite;
        this.watchTime = watchTime;
    }
}
