package unnamed;

/** A channel's new number and place in its playlist, written when nothing else of it changed. */
public final class ChannelPositionUpdate {
    public final long channelId;
    public final int tvgChNo;
    public final Integer positionInPlaylist;

    public ChannelPositionUpdate(long channelId, int tvgChNo, Integer positionInPlaylist) {
        this.channelId = channelId;
        this.tvgChNo = tvgChNo;
        this.positionInPlaylist = positionInPlaylist;
    }
}
