package unnamed;

import java.util.Objects;

/**
 * One programme of the my-programs list: a my_programs row joined with its channel and playlist
 * (SuspendQueryTask kind 14 reads it in the query's column order). The list (ProgramDataItem,
 * ProgramItemViewHolder) reads its start and end in epoch seconds, its title, the channel's logo
 * source as imageUrl, the channel's shown name as subtitle and the catch-up hours that decide the
 * badge as showBadge; choosing a row loads its details by id and channelId (SuspendQueryTask kind
 * 15). The derived fields are worked out as ReminderForList and ChannelForPlayer do theirs. Equal
 * by the row's values, as the list's differ compares rows.
 */
public final class ScheduleEntry {
    public final long id;
    public final long channelId;
    public final String channelName;
    public final String customChannelName;
    public final Integer channelLogoFromPlaylistLength;
    public final Integer channelLogoFromTvgLength;
    public final LogosPriority channelLogosPriority;
    public final Long tvgChannelId;
    public final long start;
    public final long end;
    public final String title;
    public final CatchupType playlistCatchupType;
    public final Integer playlistCatchupHours;
    public final CatchupType playlistUserCatchupType;
    public final Integer playlistUserCatchupHours;
    public final Integer channelCatchupHours;
    /** The channel's logo source; null when the row has no channel name. */
    public final ChannelDataSource imageUrl;
    /** The channel's name as shown (custom name first); "" when none. */
    public final String subtitle;
    /** Catch-up hours: 0 when the playlist (or the user's setting) turns catch-up off. */
    public final int showBadge;

    public ScheduleEntry(long id, long channelId, String channelName, String customChannelName,
            Integer channelLogoFromPlaylistLength, Integer channelLogoFromTvgLength, LogosPriority channelLogosPriority,
            Long tvgChannelId, long start, long end, String title, CatchupType playlistCatchupType,
            Integer playlistCatchupHours, CatchupType playlistUserCatchupType, Integer playlistUserCatchupHours,
            Integer channelCatchupHours) {
        this.id = id;
        this.channelId = channelId;
        this.channelName = channelName;
        this.customChannelName = customChannelName;
        this.channelLogoFromPlaylistLength = channelLogoFromPlaylistLength;
        this.channelLogoFromTvgLength = channelLogoFromTvgLength;
        this.channelLogosPriority = channelLogosPriority;
        this.tvgChannelId = tvgChannelId;
        this.start = start;
        this.end = end;
        this.title = title;
        this.playlistCatchupType = playlistCatchupType;
        this.playlistCatchupHours = playlistCatchupHours;
        this.playlistUserCatchupType = playlistUserCatchupType;
        this.playlistUserCatchupHours = playlistUserCatchupHours;
        this.channelCatchupHours = channelCatchupHours;
        String shownName = channelName == null ? null : ParsingUtils.stripIgnoredPrefixes(channelName, customChannelName);
        this.subtitle = shownName == null ? "" : shownName;
        this.imageUrl = channelName != null ? new ChannelDataSource(channelId, channelName, channelLogoFromPlaylistLength,
                channelLogoFromTvgLength, channelLogosPriority, tvgChannelId) : null;
        boolean catchupOff = CatchupUtils.resolveCatchupType(playlistCatchupType, playlistUserCatchupType) == CatchupType.NONE;
        this.showBadge = catchupOff ? 0 : channelCatchupHours != null ? channelCatchupHours
                : CatchupUtils.resolveCatchupHours(playlistCatchupHours, playlistUserCatchupHours);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScheduleEntry)) {
            return false;
        }
        ScheduleEntry o = (ScheduleEntry) other;
        return id == o.id && channelId == o.channelId && start == o.start && end == o.end
                && Objects.equals(channelName, o.channelName) && Objects.equals(customChannelName, o.customChannelName)
                && Objects.equals(channelLogoFromPlaylistLength, o.channelLogoFromPlaylistLength)
                && Objects.equals(channelLogoFromTvgLength, o.channelLogoFromTvgLength)
                && channelLogosPriority == o.channelLogosPriority && Objects.equals(tvgChannelId, o.tvgChannelId)
                && Objects.equals(title, o.title) && playlistCatchupType == o.playlistCatchupType
                && Objects.equals(playlistCatchupHours, o.playlistCatchupHours)
                && playlistUserCatchupType == o.playlistUserCatchupType
                && Objects.equals(playlistUserCatchupHours, o.playlistUserCatchupHours)
                && Objects.equals(channelCatchupHours, o.channelCatchupHours);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, channelId, channelName, customChannelName, channelLogoFromPlaylistLength,
                channelLogoFromTvgLength, channelLogosPriority, tvgChannelId, start, end, title, playlistCatchupType,
                playlistCatchupHours, playlistUserCatchupType, playlistUserCatchupHours, channelCatchupHours);
    }
}
