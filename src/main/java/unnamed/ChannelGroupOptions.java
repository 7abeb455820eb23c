package unnamed;

import java.util.Objects;

/**
 * The options of one channel list, a row of channel_group_options: for a playlist, all channels,
 * favourites or one group (groupType with playlistId and groupId), its custom name, the channel
 * sorting and the one before it, whether the list is shown, blocked or favourites only, the
 * external player choice, its manual position and the guide time offset of its channels.
 * isBlocked and useExternalPlayer are null where the list follows the wider setting.
 */
public final class ChannelGroupOptions {
    public final long id;
    public final ChannelGroupType groupType;
    public final long playlistId;
    public final Long groupId;
    public final String customGroupName;
    public final ChannelsSorting sorting;
    public final ChannelsSorting prevSorting;

    /** The sorting that manual ordering falls back to ({@link #prevSorting}), as the channel queries name it. */
    public ChannelsSorting getSecondarySorting() { return prevSorting; }
    public final boolean isVisible;
    public final Boolean isBlocked;
    public final boolean areFavoritesOnly;
    public final Boolean useExternalPlayer;
    public final Integer manualPosition;
    public final Integer tvgTimeOffset;

    public ChannelGroupOptions(long id, ChannelGroupType groupType, long playlistId, Long groupId, String customGroupName,
                    ChannelsSorting sorting, ChannelsSorting prevSorting, boolean isVisible, Boolean isBlocked,
                    boolean areFavoritesOnly, Boolean useExternalPlayer, Integer manualPosition,
                    Integer tvgTimeOffset) {
        this.id = id;
        this.groupType = groupType;
        this.playlistId = playlistId;
        this.groupId = groupId;
        this.customGroupName = customGroupName;
        this.sorting = sorting;
        this.prevSorting = prevSorting;
        this.isVisible = isVisible;
        this.isBlocked = isBlocked;
        this.areFavoritesOnly = areFavoritesOnly;
        this.useExternalPlayer = useExternalPlayer;
        this.manualPosition = manualPosition;
        this.tvgTimeOffset = tvgTimeOffset;
    }

    /**
     * New options for the list that data names (its id 0, so the insert gives one); a group id of 0
     * is stored as null, as the options queries read it through IFNULL(group_id, 0).
     */
    public static ChannelGroupOptions create(ChannelGroupData data, String customGroupName, ChannelsSorting sorting,
                    ChannelsSorting prevSorting, boolean isVisible, Boolean isBlocked, boolean areFavoritesOnly,
                    Boolean useExternalPlayer, Integer tvgTimeOffset) {
        return new ChannelGroupOptions(0L, data.type, data.playlistId, data.groupId != 0L ? data.groupId : null,
                customGroupName, sorting, prevSorting, isVisible, isBlocked, areFavoritesOnly, useExternalPlayer,
                null, tvgTimeOffset);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelGroupOptions)) {
            return false;
        }
        ChannelGroupOptions other = (ChannelGroupOptions) obj;
        return id == other.id && groupType == other.groupType && playlistId == other.playlistId
                && Objects.equals(groupId, other.groupId) && Objects.equals(customGroupName, other.customGroupName)
                && sorting == other.sorting && prevSorting == other.prevSorting && isVisible == other.isVisible
                && Objects.equals(isBlocked, other.isBlocked) && areFavoritesOnly == other.areFavoritesOnly
                && Objects.equals(useExternalPlayer, other.useExternalPlayer)
                && Objects.equals(manualPosition, other.manualPosition)
                && Objects.equals(tvgTimeOffset, other.tvgTimeOffset);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, groupType, playlistId, groupId, customGroupName, sorting, prevSorting, isVisible,
                isBlocked, areFavoritesOnly, useExternalPlayer, manualPosition, tvgTimeOffset);
    }
}
