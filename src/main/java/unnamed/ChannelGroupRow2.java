package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * One channel group as the group queries read it: the group, its playlist (null columns for a
 * group with no playlist) and its options row (null columns when the group has none).
 */
public final class ChannelGroupRow2 {
    public final Long id;
    public final Long playlistId;
    public final String playlistName;
    public final Integer playlistPosition;
    public final Boolean isExpanded;
    /** The playlist's groups sorting. */
    public final GroupsSorting sorting;
    public final GroupsSorting prevSorting;
    public final String groupName;
    public final String customGroupName;
    public final boolean isCustom;
    public final Integer positionInPlaylist;
    /** Null when the group has no options row; only an explicit false hides it. */
    public final Boolean visible;
    public final Integer manualPosition;
    public final Long optionsId;

    public ChannelGroupRow2(Long id, Long playlistId, String playlistName, Integer playlistPosition, Boolean isExpanded,
                            GroupsSorting sorting, GroupsSorting prevSorting, String groupName, String customGroupName,
                            boolean isCustom, Integer positionInPlaylist, Boolean visible, Integer manualPosition,
                            Long optionsId) {
        this.id = id;
        this.playlistId = playlistId;
        this.playlistName = playlistName;
        this.playlistPosition = playlistPosition;
        this.isExpanded = isExpanded;
        this.sorting = sorting;
        this.prevSorting = prevSorting;
        this.groupName = groupName;
        this.customGroupName = customGroupName;
        this.isCustom = isCustom;
        this.positionInPlaylist = positionInPlaylist;
        this.visible = visible;
        this.manualPosition = manualPosition;
        this.optionsId = optionsId;
    }

    public final Long getPlaylistId() {
        return playlistId;
    }

    /**
     * The name shown: the user's custom name when one is set, else the playlist's group name, else
     * "" (the screens leave out groups with an empty name).
     */
    public final String getName() {
        if (customGroupName != null && !customGroupName.trim().isEmpty()) {
            return customGroupName;
        }
        return groupName != null ? groupName : "";
    }

    /** {@link #getName()} under the name the group lists use. */
    public final String getTitle() {
        return getName();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChannelGroupRow2)) return false;
        ChannelGroupRow2 that = (ChannelGroupRow2) o;
        return isCustom == that.isCustom
                && Objects.equals(id, that.id)
                && Objects.equals(playlistId, that.playlistId)
                && Objects.equals(playlistName, that.playlistName)
                && Objects.equals(playlistPosition, that.playlistPosition)
                && Objects.equals(isExpanded, that.isExpanded)
                && sorting == that.sorting
                && prevSorting == that.prevSorting
                && Objects.equals(groupName, that.groupName)
                && Objects.equals(customGroupName, that.customGroupName)
                && Objects.equals(positionInPlaylist, that.positionInPlaylist)
                && Objects.equals(visible, that.visible)
                && Objects.equals(manualPosition, that.manualPosition)
                && Objects.equals(optionsId, that.optionsId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, playlistId, playlistName, playlistPosition, isExpanded, sorting, prevSorting,
                groupName, customGroupName, isCustom, positionInPlaylist, visible, manualPosition, optionsId);
    }

    @Override
    public String toString() {
        return "ChannelGroupRow2(id=" + id + ", playlistId=" + playlistId + ", playlistName=" + playlistName
                + ", playlistPosition=" + playlistPosition + ", isExpanded=" + isExpanded + ", sorting=" + sorting
                + ", prevSorting=" + prevSorting + ", groupName=" + groupName + ", customGroupName=" + customGroupName
                + ", isCustom=" + isCustom + ", positionInPlaylist=" + positionInPlaylist + ", visible=" + visible
                + ", manualPosition=" + manualPosition + ", optionsId=" + optionsId + ")";
    }

    /** The group's id as the guide's group list reads it; null for the row of no group. */
    public final Long getGroupId() {
        return id;
    }

    /** Whether the group's options hide it (only an explicit false does; no options row shows it). */
    public final boolean getHidden() {
        return Boolean.FALSE.equals(visible);
    }

    /** Whether the playlist's header stands open (an unset flag reads as closed). */
    public final boolean getExpanded() {
        return Boolean.TRUE.equals(isExpanded);
    }

    /** The playlist header's text: the playlist's name. */
    public final String getLabel() {
        return playlistName;
    }

    /** What the group lists' differ matches rows by: the playlist and the group's name in it. */
    public final List<Object> getKey() {
        return Arrays.asList(playlistId, groupName);
    }

    /** A group row names no channel, so channelListLoop takes each row as a group. */
    public final Long getChannelId() {
        return null;
    }
}
