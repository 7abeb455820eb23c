package unnamed;

import java.util.Objects;

/**
 * A group of channels, a row of channel_groups: a group of a playlist (playlistId set) or a
 * custom one, with the Xtream Codes or Stalker id it came from, its position in the playlist and,
 * once removed from the source, the time it was marked deleted.
 */
public final class ChannelGroup {
    public final long id;
    public final Long playlistId;
    public final Integer xcId;
    public final Long stalkerId;
    public final String name;
    public final boolean isCustom;
    public final Integer positionInPlaylist;
    public final Long deletedTime;

    public ChannelGroup(long id, Long playlistId, Integer xcId, Long stalkerId, String name, boolean isCustom,
                        Integer positionInPlaylist, Long deletedTime) {
        this.id = id;
        this.playlistId = playlistId;
        this.xcId = xcId;
        this.stalkerId = stalkerId;
        this.name = name;
        this.isCustom = isCustom;
        this.positionInPlaylist = positionInPlaylist;
        this.deletedTime = deletedTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelGroup)) {
            return false;
        }
        ChannelGroup other = (ChannelGroup) obj;
        return id == other.id && isCustom == other.isCustom && Objects.equals(playlistId, other.playlistId)
                && Objects.equals(xcId, other.xcId) && Objects.equals(stalkerId, other.stalkerId)
                && Objects.equals(name, other.name) && Objects.equals(positionInPlaylist, other.positionInPlaylist)
                && Objects.equals(deletedTime, other.deletedTime);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, playlistId, xcId, stalkerId, name, isCustom, positionInPlaylist, deletedTime);
    }

    @Override
    public String toString() {
        return "ChannelGroup(id=" + id + ", playlistId=" + playlistId + ", xcId=" + xcId + ", stalkerId=" + stalkerId
                + ", name=" + name + ", isCustom=" + isCustom + ", positionInPlaylist=" + positionInPlaylist
                + ", deletedTime=" + deletedTime + ")";
    }
}
