package unnamed;

/**
 * A row of channel_manual_positions: the position a user gave one channel by hand in one channel
 * list (groupType with playlistId and groupId). Inserting one always makes a new row.
 */
public final class ChannelManualPositionEntity {
    public final long channelId;
    public final ChannelGroupType groupType;
    public final long playlistId;
    public final Long groupId;
    public final int position;

    public ChannelManualPositionEntity(long channelId, ChannelGroupType groupType, long playlistId, Long groupId,
                                       int position) {
        this.channelId = channelId;
        this.groupType = groupType;
        this.playlistId = playlistId;
        this.groupId = groupId;
        this.position = position;
    }
}
