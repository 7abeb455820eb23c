package unnamed;

/**
 * One group of a channel as the channel's group query reads it: the group, the channel's original
 * group, the names and the playlist name. customGroupName is null when the group has no options row.
 */
public final class ChannelGroupRow {
    public final long groupId;
    public final Long originalGroupId;
    public final String groupName;
    public final String customGroupName;
    public final String playlistName;

    public ChannelGroupRow(long groupId, Long originalGroupId, String groupName, String customGroupName,
                           String playlistName) {
        this.groupId = groupId;
        this.originalGroupId = originalGroupId;
        this.groupName = groupName;
        this.customGroupName = customGroupName;
        this.playlistName = playlistName;
    }
}
