/*
 * Holds one guide channel as an immutable snapshot. The constructor stores the playlist-level and
 * per-channel values it is given, then derives a display name, a data-source object, a time
 * offset, a three-state external-player flag, a hidden flag and an effective catchup hour count
 * from them. The derived fields are computed once, through ParsingUtils, CatchupUtils and
 * ChannelDataSource, and the getters only return them. To change a channel, build a new one with
 * copy: it passes the old values back through the constructor, so the derived fields are
 * recomputed. equals, hashCode and toString cover the stored values, not the derived ones.
 */
package unnamed;

/**
 * Channel row used by the TV guide, carrying playlist-level settings and values derived from them.
 */
public final class ChannelForTvGuide {
    /**
     * equals compares every stored field, not just this id, so two instances with the same id but
     * a different flag are not equal.
     */
    public final long id;

    // Playlist properties
    public final long playlistId;
    public final String playlistName;
    public final Integer playlistPosition;
    /**
     * Playlist-wide shift, passed last to the time offset helper, after the channel's own
     * tvgShift.
     */
    public final int playlistTvgShift;
    /**
     * The playlist catchup type and the user's override are resolved together, and only that
     * result decides whether effectiveCatchupHours is forced to 0.
     */
    public final CatchupType playlistCatchupType;
    /**
     * The playlist and user catchup hours are used only when the channel has no catchupHours of
     * its own and the resolved type is not NONE.
     */
    public final Integer playlistCatchupHours;
    public final CatchupType playlistUserCatchupType;
    public final Integer playlistUserCatchupHours;

    // Channel's own properties
    public final String name;
    /**
     * Optional; it goes to the display-name helper together with name, while catchupInfo is built
     * from the raw name.
     */
    public final String customName;
    public final Integer logoFromPlaylistLength;
    public final Integer logoFromTvgLength;
    public final int tvgShift;
    public final Long tvgChannelId;
    /**
     * These three nullable offsets go to the time offset helper in the order user, group, source,
     * followed by the two int shifts.
     */
    public final Integer tvgSourceTimeOffset;
    public final Integer userTvgTimeOffset;
    public final Integer groupTvgTimeOffset;
    /**
     * When non-null, this takes priority over the playlist values, but the result is still 0 if
     * the resolved catchup type is NONE.
     */
    public final Integer catchupHours;
    public final Integer positionInPlaylist;
    public final Integer groupPositionInPlaylist;
    public final int positionInGroup;
    public final Integer manualPosition;
    /**
     * Stored, and can be overridden through copy, but it has no effect on hidden.
     */
    public final boolean isVisible;
    public final boolean isBlocked;
    /**
     * copy always carries this over unchanged, since no mask bit or argument covers it.
     */
    public final Boolean isGroupBlocked;
    public final boolean isFavorite;
    public final long watchTime;
    public final LogosPriority logosPriority;
    public final Boolean useExternalPlayer;



    // Computed properties
    public final String displayName;
    /**
     * Built from the raw name, not displayName, together with the logo lengths, the logo priority
     * and the TVG channel id.
     */
    public final ChannelDataSource catchupInfo;
    /**
     * Resolved once in the constructor; getEffectiveTimeOffset returns it unchanged.
     */
    public final long timeOffset;
    public final Integer useExternalPlayerFlag; // null if not set, 1 if true, 0 if false
    /**
     * Depends only on the two blocked flags; isVisible plays no part in it.
     */
    public final boolean hidden;
    public final int effectiveCatchupHours; // 0 when catchup is disabled



    /**
     * Assigns every argument to its field first. Each derived field is then computed from the
     * arguments alone, never from another derived field.
     */
    public ChannelForTvGuide(
            long id,
            long playlistId,
            String playlistName,
            Integer playlistPosition,
            int playlistTvgShift,
            CatchupType playlistCatchupType,
            Integer playlistCatchupHours,
            CatchupType playlistUserCatchupType,
            Integer playlistUserCatchupHours,
            String name,
            String customName,
            Integer logoFromPlaylistLength,
            Integer logoFromTvgLength,
            int tvgShift,
            Long tvgChannelId,
            Integer tvgSourceTimeOffset,
            Integer userTvgTimeOffset,
            Integer groupTvgTimeOffset,
            Integer catchupHours,
            Integer positionInPlaylist,
            Integer groupPositionInPlaylist,
            int positionInGroup,
            Integer manualPosition,
            boolean isVisible,
            boolean isBlocked,
            Boolean isGroupBlocked,
            boolean isFavorite,
            long watchTime,
            LogosPriority logosPriority,
            Boolean useExternalPlayer

    ) {
        this.id = id;

        // Playlist properties
        this.playlistId = playlistId;
        this.playlistName = playlistName;
        this.playlistPosition = playlistPosition;
        this.playlistTvgShift = playlistTvgShift;
        this.playlistCatchupType = playlistCatchupType;
        this.playlistCatchupHours = playlistCatchupHours;
        this.playlistUserCatchupType = playlistUserCatchupType;
        this.playlistUserCatchupHours = playlistUserCatchupHours;

        // Channel's own properties
        this.name = name;
        this.customName = customName;
        this.logoFromPlaylistLength = logoFromPlaylistLength;
        this.logoFromTvgLength = logoFromTvgLength;
        this.tvgShift = tvgShift;
        this.tvgChannelId = tvgChannelId;
        this.tvgSourceTimeOffset = tvgSourceTimeOffset;
        this.userTvgTimeOffset = userTvgTimeOffset;
        this.groupTvgTimeOffset = groupTvgTimeOffset;
        this.catchupHours = catchupHours;
        this.positionInPlaylist = positionInPlaylist;
        this.groupPositionInPlaylist = groupPositionInPlaylist;
        this.positionInGroup = positionInGroup;
        this.manualPosition = manualPosition;
        this.isVisible = isVisible;
        this.isBlocked = isBlocked;
        this.isGroupBlocked = isGroupBlocked;
        this.isFavorite = isFavorite;
        this.watchTime = watchTime;
        this.logosPriority = logosPriority;
        this.useExternalPlayer = useExternalPlayer;



        // Computed properties
        this.displayName = ParsingUtils.stripIgnoredPrefixes(name, customName);
        this.catchupInfo = new ChannelDataSource(
                id, name, logoFromPlaylistLength, logoFromTvgLength, logosPriority, tvgChannelId);
        // The arguments go in the order user offset, group offset, TVG source offset, channel
        // shift, playlist shift. The helper takes them by position, so swapping two of the same
        // type still compiles but changes the result.
        this.timeOffset = ParsingUtils.resolveDurationSeconds(userTvgTimeOffset, groupTvgTimeOffset, tvgSourceTimeOffset, tvgShift, playlistTvgShift);
        this.useExternalPlayerFlag = useExternalPlayer == null ? null : (useExternalPlayer ? 1 : 0);
        // Hidden when the channel itself or its group is blocked
        this.hidden = isBlocked || Equality.areEqual(isGroupBlocked, Boolean.TRUE);
        // The catchup type is resolved before the hours are chosen, because a NONE result skips
        // the hours lookup entirely.
        final CatchupType resolvedUserCatchupType = CatchupUtils.resolveCatchupType(
                playlistCatchupType, playlistUserCatchupType);
        // Three cases, checked in order. A resolved type of NONE gives 0. Otherwise a non-null
        // channel catchupHours is used as is: 48 gives 48 even if the playlist has 24. Otherwise
        // the hours come from the playlist and user values. The null check is what makes unboxing
        // catchupHours safe.
        this.effectiveCatchupHours = resolvedUserCatchupType == CatchupType.NONE
                ? 0
                : (catchupHours != null)
                ? catchupHours
                : CatchupUtils.resolveCatchupHours(playlistCatchupHours, playlistUserCatchupHours);

    }

    public final long getId() { return this.id; }
    
    public final String getDisplayName() {
        return this.displayName;
    }

    public final Long getTvgChannelId() {
        return this.tvgChannelId;
    }
    
    /**
     * Time offset used for catchup, resolved from the user, group, TVG source and playlist settings.
     */
    public final long getEffectiveTimeOffset() {
        return this.timeOffset;
    }
    
    public final Integer getUseExternalPlayerFlag() { return this.useExternalPlayerFlag; }

    public final boolean isFavorite() { return this.isFavorite; }
    
    /**
     * True when the channel or its group is blocked, unlike isBlocked, which returns only the
     * channel's own flag.
     */
    public final boolean isHidden() { return this.hidden; }
    
    public final boolean isBlocked() { return this.isBlocked; }
    
    public final int getEffectiveCatchupHours() { return this.effectiveCatchupHours; }

    /**
     * Copies the channel; a set mask bit keeps the channel's own value instead of the given one.
     */
    public static ChannelForTvGuide copy(ChannelForTvGuide channel, boolean isVisible, boolean isBlocked, boolean isFavorite, int mask) {
        // Each mask bit guards one flag: 0x800000 keeps isVisible, 0x1000000 keeps isBlocked and
        // 0x4000000 keeps isFavorite; a clear bit takes the argument instead. For example, mask
        // 0x800000 with isBlocked=true keeps the old visibility and blocks the channel, and hidden
        // becomes true because the constructor recomputes it. Other bits are not read, and every
        // other field is copied from channel.
        return new ChannelForTvGuide(
                channel.id,
                channel.playlistId,
                channel.playlistName,
                channel.playlistPosition,
                channel.playlistTvgShift,
                channel.playlistCatchupType,
                channel.playlistCatchupHours,
                channel.playlistUserCatchupType,
                channel.playlistUserCatchupHours,
                channel.name,
                channel.customName,
                channel.logoFromPlaylistLength,
                channel.logoFromTvgLength,
                channel.tvgShift,
                channel.tvgChannelId,
                channel.tvgSourceTimeOffset,
                channel.userTvgTimeOffset,
                channel.groupTvgTimeOffset,
                channel.catchupHours,
                channel.positionInPlaylist,
                channel.groupPositionInPlaylist,
                channel.positionInGroup,
                channel.manualPosition,
                (mask & 0x800000) != 0 ? channel.isVisible : isVisible,
                (mask & 0x1000000) != 0 ? channel.isBlocked : isBlocked,
                channel.isGroupBlocked,
                (mask & 0x4000000) != 0 ? channel.isFavorite : isFavorite,
                channel.watchTime,
                channel.logosPriority,
                channel.useExternalPlayer
        );
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // The class is final, so the instanceof check with a binding both rejects null and keeps
        // equals symmetric.
        if (!(other instanceof ChannelForTvGuide that)) return false;
        // Compares every stored field, using areEqual for nullable references and == for
        // primitives and enums; the derived fields are skipped.
        return this.id == that.id
                && playlistId == that.playlistId
                && Equality.areEqual(playlistName, that.playlistName)
                && Equality.areEqual(playlistPosition, that.playlistPosition)
                && playlistTvgShift == that.playlistTvgShift
                && playlistCatchupType == that.playlistCatchupType
                && Equality.areEqual(playlistCatchupHours, that.playlistCatchupHours)
                && playlistUserCatchupType == that.playlistUserCatchupType
                && Equality.areEqual(playlistUserCatchupHours, that.playlistUserCatchupHours)
                && Equality.areEqual(name, that.name)
                && Equality.areEqual(customName, that.customName)
                && Equality.areEqual(logoFromPlaylistLength, that.logoFromPlaylistLength)
                && Equality.areEqual(logoFromTvgLength, that.logoFromTvgLength)
                && tvgShift == that.tvgShift
                && Equality.areEqual(tvgChannelId, that.tvgChannelId)
                && Equality.areEqual(tvgSourceTimeOffset, that.tvgSourceTimeOffset)
                && Equality.areEqual(userTvgTimeOffset, that.userTvgTimeOffset)
                && Equality.areEqual(groupTvgTimeOffset, that.groupTvgTimeOffset)
                && Equality.areEqual(catchupHours, that.catchupHours)
                && Equality.areEqual(positionInPlaylist, that.positionInPlaylist)
                && Equality.areEqual(groupPositionInPlaylist, that.groupPositionInPlaylist)
                && positionInGroup == that.positionInGroup
                && Equality.areEqual(manualPosition, that.manualPosition)
                && isVisible == that.isVisible
                && isBlocked == that.isBlocked
                && Equality.areEqual(isGroupBlocked, that.isGroupBlocked)
                && isFavorite == that.isFavorite
                && watchTime == that.watchTime
                && logosPriority == that.logosPriority
                && Equality.areEqual(useExternalPlayer, that.useExternalPlayer);
    }

    @Override
    public final int hashCode() {
        // Covers the same fields as equals, combined with the 31 multiplier. Longs fold their high
        // half into the low half as Long.hashCode does, and booleans map to 1231/1237 as
        // Boolean.hashCode does.
        int result = (int)(id ^ (id >>> 32));
        result = 31 * result + (int)(playlistId ^ (playlistId >>> 32));
        result = 31 * result + playlistName.hashCode();
        result = 31 * result + (playlistPosition == null ? 0 : playlistPosition.hashCode());
        result = 31 * result + playlistTvgShift;
        result = 31 * result + (playlistCatchupType == null ? 0 : playlistCatchupType.hashCode());
        result = 31 * result + (playlistCatchupHours == null ? 0 : playlistCatchupHours.hashCode());
        result = 31 * result + (playlistUserCatchupType == null ? 0 : playlistUserCatchupType.hashCode());
        result = 31 * result + (playlistUserCatchupHours == null ? 0 : playlistUserCatchupHours.hashCode());
        result = 31 * result + name.hashCode();
        result = 31 * result + (customName == null ? 0 : customName.hashCode());
        result = 31 * result + (logoFromPlaylistLength == null ? 0 : logoFromPlaylistLength.hashCode());
        result = 31 * result + (logoFromTvgLength == null ? 0 : logoFromTvgLength.hashCode());
        result = 31 * result + tvgShift;
        result = 31 * result + (tvgChannelId == null ? 0 : tvgChannelId.hashCode());
        result = 31 * result + (tvgSourceTimeOffset == null ? 0 : tvgSourceTimeOffset.hashCode());
        result = 31 * result + (userTvgTimeOffset == null ? 0 : userTvgTimeOffset.hashCode());
        result = 31 * result + (groupTvgTimeOffset == null ? 0 : groupTvgTimeOffset.hashCode());
        result = 31 * result + (catchupHours == null ? 0 : catchupHours.hashCode());
        result = 31 * result + (positionInPlaylist == null ? 0 : positionInPlaylist.hashCode());
        result = 31 * result + (groupPositionInPlaylist == null ? 0 : groupPositionInPlaylist.hashCode());
        result = 31 * result + positionInGroup;
        result = 31 * result + (manualPosition == null ? 0 : manualPosition.hashCode());
        result = 31 * result + (isVisible ? 1231 : 1237);
        result = 31 * result + (isBlocked ? 1231 : 1237);
        result = 31 * result + (isGroupBlocked == null ? 0 : isGroupBlocked.hashCode());
        result = 31 * result + (isFavorite ? 1231 : 1237);
        result = 31 * result + (int)(watchTime ^ (watchTime >>> 32));
        result = 31 * result + logosPriority.hashCode();
        result = 31 * result + (useExternalPlayer == null ? 0 : useExternalPlayer.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // Prints the stored fields in declaration order; the derived fields are left out.
        final StringBuilder sb = new StringBuilder("ChannelForTvGuide(");
        sb.append("id=").append(id).append(", playlistId=").append(playlistId);
        sb.append(", playlistName=").append(playlistName).append(", playlistPosition=").append(playlistPosition);
        sb.append(", playlistTvgShift=").append(playlistTvgShift).append(", playlistCatchupType=").append(playlistCatchupType);
        sb.append(", playlistCatchupHours=").append(playlistCatchupHours).append(", playlistUserCatchupType=").append(playlistUserCatchupType);
        sb.append(", playlistUserCatchupHours=").append(playlistUserCatchupHours);
        sb.append(", name=").append(name).append(", customName=").append(customName);
        sb.append(", logoFromPlaylistLength=").append(logoFromPlaylistLength).append(", logoFromTvgLength=").append(logoFromTvgLength);
        sb.append(", tvgShift=").append(tvgShift).append(", tvgChannelId=").append(tvgChannelId);
        sb.append(", tvgSourceTimeOffset=").append(tvgSourceTimeOffset).append(", userTvgTimeOffset=").append(userTvgTimeOffset);
        sb.append(", groupTvgTimeOffset=").append(groupTvgTimeOffset).append(", catchupHours=").append(catchupHours);
        sb.append(", positionInPlaylist=").append(positionInPlaylist).append(", groupPositionInPlaylist=").append(groupPositionInPlaylist);
        sb.append(", positionInGroup=").append(positionInGroup).append(", manualPosition=").append(manualPosition);
        sb.append(", isVisible=").append(isVisible).append(", isBlocked=").append(isBlocked).append(", isGroupBlocked=").append(isGroupBlocked);
        sb.append(", isFavorite=").append(isFavorite).append(", watchTime=").append(watchTime);
        sb.append(", logosPriority=").append(logosPriority).append(", useExternalPlayer=").append(useExternalPlayer);
        sb.append(")");
        return sb.toString();
    }
}
