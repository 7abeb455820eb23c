/*
 * Holds one channel's playlist, naming, logo, guide-time, DRM, catch-up, group and playback
 * settings as one immutable value. The constructor stores each of its 47 arguments in a public
 * final field, then derives the display name, data source, time offset, external-player flag,
 * hidden state, last group and effective catch-up type and hours from those arguments. The derived
 * values are fixed once construction ends. equals, hashCode and toString cover only the 47 stored
 * arguments, never the derived fields. The decoder-priority getters do not return fixed values: a
 * null per-channel priority is replaced by the AppSettings value each time they are called.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Final, with only final fields, so an instance cannot be reassigned after construction; objects
 * passed in are stored as given, without copying.
 */
public final class ChannelForPlayer {
    /**
     * No argument is checked before it is stored. Every derived value below is computed from these
     * same arguments, so building a second instance with the same arguments is the only way to get
     * different settings.
     */
    public ChannelForPlayer(long id, Integer xcId, Long stalkerId, long playlistId, String playlistUrl, String playlistName, String playlistUserAgent, int playlistTvgShift, CatchupType playlistCatchupType, Integer playlistCatchupHours, CatchupType playlistUserCatchupType, Integer playlistUserCatchupHours, String playlistCatchupSource, Integer playlistCatchupTimeOffset, String playlistServerTimezone, String serverTimezone, String name, String customName, String url, String logo, Integer logoFromPlaylistLength, Integer logoFromTvgLength, int tvgShift, Long tvgChannelId, Integer tvgSourceTimeOffset, Integer userTvgTimeOffset, Integer groupTvgTimeOffset, String drmScheme, String drmLicenseUrl, CatchupType catchupType, Integer catchupHours, String catchupSource, boolean isFavorite, boolean isBlocked, Boolean isGroupBlocked, Long lastGroupId, int lastGroupTypeId, long lastGroupPlaylistId, LogosPriority logosPriority, TrackSelection audioTrackSelection, TrackSelection videoTrackSelection, TrackSelection closedCaptionsSelection, DisplayMode displayMode, Integer audioOffset, Integer audioDecoderPriority, Integer videoDecoderPriority, Boolean useExternalPlayer) {
        this.id = id;
        this.xcId = xcId;
        this.stalkerId = stalkerId;
        this.playlistId = playlistId;
        this.playlistUrl = playlistUrl;
        this.playlistName = playlistName;
        this.playlistUserAgent = playlistUserAgent;
        this.playlistTvgShift = playlistTvgShift;
        this.playlistCatchupType = playlistCatchupType;
        this.playlistCatchupHours = playlistCatchupHours;
        this.playlistUserCatchupType = playlistUserCatchupType;
        this.playlistUserCatchupHours = playlistUserCatchupHours;
        this.playlistCatchupSource = playlistCatchupSource;
        this.playlistCatchupTimeOffset = playlistCatchupTimeOffset;
        this.playlistServerTimezone = playlistServerTimezone;
        this.serverTimezone = serverTimezone;
        this.name = name;
        this.customName = customName;
        this.url = url;
        this.logo = logo;
        this.logoFromPlaylistLength = logoFromPlaylistLength;
        this.logoFromTvgLength = logoFromTvgLength;
        this.tvgShift = tvgShift;
        this.tvgChannelId = tvgChannelId;
        this.tvgSourceTimeOffset = tvgSourceTimeOffset;
        this.userTvgTimeOffset = userTvgTimeOffset;
        this.groupTvgTimeOffset = groupTvgTimeOffset;
        this.drmScheme = drmScheme;
        this.drmLicenseUrl = drmLicenseUrl;
        this.catchupType = catchupType;
        this.catchupHours = catchupHours;
        this.catchupSource = catchupSource;
        this.isFavorite = isFavorite;
        this.isBlocked = isBlocked;
        this.isGroupBlocked = isGroupBlocked;
        this.lastGroupId = lastGroupId;
        this.lastGroupTypeId = lastGroupTypeId;
        this.lastGroupPlaylistId = lastGroupPlaylistId;
        this.logosPriority = logosPriority;
        this.audioTrackSelection = audioTrackSelection;
        this.videoTrackSelection = videoTrackSelection;
        this.closedCaptionsSelection = closedCaptionsSelection;
        this.displayMode = displayMode;
        this.audioOffset = audioOffset;
        this.audioDecoderPriority = audioDecoderPriority;
        this.videoDecoderPriority = videoDecoderPriority;
        this.useExternalPlayer = useExternalPlayer;
        
        // Compute derived properties
        this.displayName = ParsingUtils.stripIgnoredPrefixes(name, this.customName);
        // The ChannelDataSource is built from the id, raw name, both logo lengths, logosPriority
        // and tvgChannelId, and is later returned by getCatchupSettings.
        this.dataSource = new ChannelDataSource(id, name, logoFromPlaylistLength, logoFromTvgLength, logosPriority, tvgChannelId);
        // The five offset sources go to ParsingUtils.resolveDurationSeconds in the order user,
        // group, guide source, channel shift, playlist shift; the long result is stored unchanged
        // as resolvedTimeOffset.
        this.resolvedTimeOffset = ParsingUtils.resolveDurationSeconds(userTvgTimeOffset, groupTvgTimeOffset, tvgSourceTimeOffset, tvgShift, playlistTvgShift);
        // Maps the nullable Boolean to a nullable Integer: null stays null, TRUE becomes 1 and
        // FALSE becomes 0.
        this.externalPlayerFlag = useExternalPlayer == null ? null : (useExternalPlayer ? 1 : 0);
        // A null isGroupBlocked counts as not blocked, because only Boolean.TRUE passes areEqual;
        // for example isBlocked false with isGroupBlocked null gives isHidden false.
        this.isHidden = isBlocked || Intrinsics.areEqual(isGroupBlocked, Boolean.TRUE);
        // The result can be null, so groupData and getLastGroup may return null.
        this.groupData = resolveGroupData(this.lastGroupTypeId, lastGroupId, lastGroupPlaylistId);
        // The type and hours below both start from the same effective playlist-level type, so
        // whenever that type is NONE the channel gets NONE and 0 hours together.
        this.resolvedCatchupType = resolveCatchupTypeField(playlistCatchupType, playlistUserCatchupType, catchupType);
        this.resolvedCatchupHours = resolveCatchupHoursField(playlistCatchupType, playlistUserCatchupType, catchupHours, playlistCatchupHours, playlistUserCatchupHours);
    }

    /**
     * Compares the 47 stored fields in declaration order and returns false at the first
     * difference; derived fields are not compared.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // instanceof is false for null, so equals(null) returns false without reaching any field
        // access.
        if (!(other instanceof ChannelForPlayer)) return false;
        ChannelForPlayer that = (ChannelForPlayer) other;
        // Primitive fields are compared with != directly; Intrinsics.areEqual is used for boxed
        // and String fields and treats two nulls as equal.
        if (id != that.id) return false;
        if (!Intrinsics.areEqual(xcId, that.xcId)) return false;
        if (!Intrinsics.areEqual(stalkerId, that.stalkerId)) return false;
        if (playlistId != that.playlistId) return false;
        if (!Intrinsics.areEqual(playlistUrl, that.playlistUrl)) return false;
        if (!Intrinsics.areEqual(playlistName, that.playlistName)) return false;
        if (!Intrinsics.areEqual(playlistUserAgent, that.playlistUserAgent)) return false;
        if (playlistTvgShift != that.playlistTvgShift) return false;
        // Enum fields are compared by reference, which matches equals because each enum constant
        // exists only once.
        if (playlistCatchupType != that.playlistCatchupType) return false;
        if (!Intrinsics.areEqual(playlistCatchupHours, that.playlistCatchupHours)) return false;
        if (playlistUserCatchupType != that.playlistUserCatchupType) return false;
        if (!Intrinsics.areEqual(playlistUserCatchupHours, that.playlistUserCatchupHours)) return false;
        if (!Intrinsics.areEqual(playlistCatchupSource, that.playlistCatchupSource)) return false;
        if (!Intrinsics.areEqual(playlistCatchupTimeOffset, that.playlistCatchupTimeOffset)) return false;
        if (!Intrinsics.areEqual(playlistServerTimezone, that.playlistServerTimezone)) return false;
        if (!Intrinsics.areEqual(serverTimezone, that.serverTimezone)) return false;
        if (!Intrinsics.areEqual(name, that.name)) return false;
        if (!Intrinsics.areEqual(customName, that.customName)) return false;
        if (!Intrinsics.areEqual(url, that.url)) return false;
        if (!Intrinsics.areEqual(logo, that.logo)) return false;
        if (!Intrinsics.areEqual(logoFromPlaylistLength, that.logoFromPlaylistLength)) return false;
        if (!Intrinsics.areEqual(logoFromTvgLength, that.logoFromTvgLength)) return false;
        if (tvgShift != that.tvgShift) return false;
        if (!Intrinsics.areEqual(tvgChannelId, that.tvgChannelId)) return false;
        if (!Intrinsics.areEqual(tvgSourceTimeOffset, that.tvgSourceTimeOffset)) return false;
        if (!Intrinsics.areEqual(userTvgTimeOffset, that.userTvgTimeOffset)) return false;
        if (!Intrinsics.areEqual(groupTvgTimeOffset, that.groupTvgTimeOffset)) return false;
        if (!Intrinsics.areEqual(drmScheme, that.drmScheme)) return false;
        if (!Intrinsics.areEqual(drmLicenseUrl, that.drmLicenseUrl)) return false;
        if (catchupType != that.catchupType) return false;
        if (!Intrinsics.areEqual(catchupHours, that.catchupHours)) return false;
        if (!Intrinsics.areEqual(catchupSource, that.catchupSource)) return false;
        if (isFavorite != that.isFavorite) return false;
        if (isBlocked != that.isBlocked) return false;
        if (!Intrinsics.areEqual(isGroupBlocked, that.isGroupBlocked)) return false;
        if (!Intrinsics.areEqual(lastGroupId, that.lastGroupId)) return false;
        if (lastGroupTypeId != that.lastGroupTypeId) return false;
        if (lastGroupPlaylistId != that.lastGroupPlaylistId) return false;
        if (logosPriority != that.logosPriority) return false;
        if (!Intrinsics.areEqual(audioTrackSelection, that.audioTrackSelection)) return false;
        if (!Intrinsics.areEqual(videoTrackSelection, that.videoTrackSelection)) return false;
        if (!Intrinsics.areEqual(closedCaptionsSelection, that.closedCaptionsSelection)) return false;
        if (displayMode != that.displayMode) return false;
        if (!Intrinsics.areEqual(audioOffset, that.audioOffset)) return false;
        if (!Intrinsics.areEqual(audioDecoderPriority, that.audioDecoderPriority)) return false;
        if (!Intrinsics.areEqual(videoDecoderPriority, that.videoDecoderPriority)) return false;
        // The last field's comparison is the result itself, so true is reached only after all 47
        // fields matched.
        return Intrinsics.areEqual(useExternalPlayer, that.useExternalPlayer);
    }

    /**
     * Folds the same 47 fields in the same order as equals with the usual 31 multiplier, so equal
     * objects get equal hashes; int overflow simply wraps.
     */
    @Override
    public final int hashCode() {
        // A long is folded into an int by xoring its high and low halves, as Long.hashCode does;
        // for example id 0x100000002 gives 1 xor 2 = 3.
        int result = (int) (id ^ (id >>> 32));
        // Nullable fields contribute 0 when null.
        result = 31 * result + (xcId == null ? 0 : xcId.hashCode());
        result = 31 * result + (stalkerId == null ? 0 : stalkerId.hashCode());
        result = 31 * result + (int) (playlistId ^ (playlistId >>> 32));
        // playlistUrl and playlistName have their hashCode called without a null check, as do
        // name, url, logo, drmScheme, drmLicenseUrl, logosPriority and displayMode further down,
        // so a null in any of them makes hashCode throw NullPointerException.
        result = 31 * result + playlistUrl.hashCode();
        result = 31 * result + playlistName.hashCode();
        result = 31 * result + (playlistUserAgent == null ? 0 : playlistUserAgent.hashCode());
        // An int field is added as its own value.
        result = 31 * result + playlistTvgShift;
        result = 31 * result + (playlistCatchupType == null ? 0 : playlistCatchupType.hashCode());
        result = 31 * result + (playlistCatchupHours == null ? 0 : playlistCatchupHours.hashCode());
        result = 31 * result + (playlistUserCatchupType == null ? 0 : playlistUserCatchupType.hashCode());
        result = 31 * result + (playlistUserCatchupHours == null ? 0 : playlistUserCatchupHours.hashCode());
        result = 31 * result + (playlistCatchupSource == null ? 0 : playlistCatchupSource.hashCode());
        result = 31 * result + (playlistCatchupTimeOffset == null ? 0 : playlistCatchupTimeOffset.hashCode());
        result = 31 * result + (playlistServerTimezone == null ? 0 : playlistServerTimezone.hashCode());
        result = 31 * result + (serverTimezone == null ? 0 : serverTimezone.hashCode());
        result = 31 * result + name.hashCode();
        result = 31 * result + (customName == null ? 0 : customName.hashCode());
        result = 31 * result + url.hashCode();
        result = 31 * result + logo.hashCode();
        result = 31 * result + (logoFromPlaylistLength == null ? 0 : logoFromPlaylistLength.hashCode());
        result = 31 * result + (logoFromTvgLength == null ? 0 : logoFromTvgLength.hashCode());
        result = 31 * result + tvgShift;
        result = 31 * result + (tvgChannelId == null ? 0 : tvgChannelId.hashCode());
        result = 31 * result + (tvgSourceTimeOffset == null ? 0 : tvgSourceTimeOffset.hashCode());
        result = 31 * result + (userTvgTimeOffset == null ? 0 : userTvgTimeOffset.hashCode());
        result = 31 * result + (groupTvgTimeOffset == null ? 0 : groupTvgTimeOffset.hashCode());
        result = 31 * result + drmScheme.hashCode();
        result = 31 * result + drmLicenseUrl.hashCode();
        result = 31 * result + (catchupType == null ? 0 : catchupType.hashCode());
        result = 31 * result + (catchupHours == null ? 0 : catchupHours.hashCode());
        result = 31 * result + (catchupSource == null ? 0 : catchupSource.hashCode());
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so primitive
        // and boxed flags hash alike.
        result = 31 * result + (isFavorite ? 1231 : 1237);
        result = 31 * result + (isBlocked ? 1231 : 1237);
        result = 31 * result + (isGroupBlocked == null ? 0 : isGroupBlocked.hashCode());
        result = 31 * result + (lastGroupId == null ? 0 : lastGroupId.hashCode());
        result = 31 * result + lastGroupTypeId;
        result = 31 * result + (int) (lastGroupPlaylistId ^ (lastGroupPlaylistId >>> 32));
        result = 31 * result + logosPriority.hashCode();
        result = 31 * result + (audioTrackSelection == null ? 0 : audioTrackSelection.hashCode());
        result = 31 * result + (videoTrackSelection == null ? 0 : videoTrackSelection.hashCode());
        result = 31 * result + (closedCaptionsSelection == null ? 0 : closedCaptionsSelection.hashCode());
        result = 31 * result + displayMode.hashCode();
        result = 31 * result + (audioOffset == null ? 0 : audioOffset.hashCode());
        result = 31 * result + (audioDecoderPriority == null ? 0 : audioDecoderPriority.hashCode());
        result = 31 * result + (videoDecoderPriority == null ? 0 : videoDecoderPriority.hashCode());
        result = 31 * result + (useExternalPlayer == null ? 0 : useExternalPlayer.hashCode());
        return result;
    }

    /**
     * Prints the 47 stored values in declaration order as ChannelForPlayer(id=..., ...);
     * StringBuilder.append writes a null value as the text null, and the derived fields are left
     * out.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ChannelForPlayer(id=").append(id);
        sb.append(", xcId=").append(xcId);
        sb.append(", stalkerId=").append(stalkerId);
        sb.append(", playlistId=").append(playlistId);
        sb.append(", playlistUrl=").append(playlistUrl);
        sb.append(", playlistName=").append(playlistName);
        sb.append(", playlistUserAgent=").append(playlistUserAgent);
        sb.append(", playlistTvgShift=").append(playlistTvgShift);
        sb.append(", playlistCatchupType=").append(playlistCatchupType);
        sb.append(", playlistCatchupHours=").append(playlistCatchupHours);
        sb.append(", playlistUserCatchupType=").append(playlistUserCatchupType);
        sb.append(", playlistUserCatchupHours=").append(playlistUserCatchupHours);
        sb.append(", playlistCatchupSource=").append(playlistCatchupSource);
        sb.append(", playlistCatchupTimeOffset=").append(playlistCatchupTimeOffset);
        sb.append(", playlistServerTimezone=").append(playlistServerTimezone);
        sb.append(", serverTimezone=").append(serverTimezone);
        sb.append(", name=").append(name);
        sb.append(", customName=").append(customName);
        sb.append(", url=").append(url);
        sb.append(", logo=").append(logo);
        sb.append(", logoFromPlaylistLength=").append(logoFromPlaylistLength);
        sb.append(", logoFromTvgLength=").append(logoFromTvgLength);
        sb.append(", tvgShift=").append(tvgShift);
        sb.append(", tvgChannelId=").append(tvgChannelId);
        sb.append(", tvgSourceTimeOffset=").append(tvgSourceTimeOffset);
        sb.append(", userTvgTimeOffset=").append(userTvgTimeOffset);
        sb.append(", groupTvgTimeOffset=").append(groupTvgTimeOffset);
        sb.append(", drmScheme=").append(drmScheme);
        sb.append(", drmLicenseUrl=").append(drmLicenseUrl);
        sb.append(", catchupType=").append(catchupType);
        sb.append(", catchupHours=").append(catchupHours);
        sb.append(", catchupSource=").append(catchupSource);
        sb.append(", isFavorite=").append(isFavorite);
        sb.append(", isBlocked=").append(isBlocked);
        sb.append(", isGroupBlocked=").append(isGroupBlocked);
        sb.append(", lastGroupId=").append(lastGroupId);
        sb.append(", lastGroupTypeId=").append(lastGroupTypeId);
        sb.append(", lastGroupPlaylistId=").append(lastGroupPlaylistId);
        sb.append(", logosPriority=").append(logosPriority);
        sb.append(", audioTrackSelection=").append(audioTrackSelection);
        sb.append(", videoTrackSelection=").append(videoTrackSelection);
        sb.append(", closedCaptionsSelection=").append(closedCaptionsSelection);
        sb.append(", displayMode=").append(displayMode);
        sb.append(", audioOffset=").append(audioOffset);
        sb.append(", audioDecoderPriority=").append(audioDecoderPriority);
        sb.append(", videoDecoderPriority=").append(videoDecoderPriority);
        sb.append(", useExternalPlayer=").append(useExternalPlayer);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Stored constructor arguments; boxed types such as Integer, Long and Boolean may be null,
     * while primitives always carry a value.
     */
    public final long id;
    public final Integer xcId;
    public final Long stalkerId;
    public final long playlistId;
    public final String playlistUrl;
    public final String playlistName;
    public final String playlistUserAgent;
    /**
     * Playlist-level shift, passed last to resolveDurationSeconds together with the other offset
     * sources.
     */
    public final int playlistTvgShift;
    /**
     * Together with playlistUserCatchupType, decides through CatchupUtils.resolveCatchupType
     * whether the channel gets any catch-up at all.
     */
    public final CatchupType playlistCatchupType;
    public final Integer playlistCatchupHours;
    public final CatchupType playlistUserCatchupType;
    public final Integer playlistUserCatchupHours;
    public final String playlistCatchupSource;
    public final Integer playlistCatchupTimeOffset;
    public final String playlistServerTimezone;
    public final String serverTimezone;
    public final String name;
    public final String customName;
    public final String url;
    public final String logo;
    public final Integer logoFromPlaylistLength;
    public final Integer logoFromTvgLength;
    public final int tvgShift;
    public final Long tvgChannelId;
    public final Integer tvgSourceTimeOffset;
    public final Integer userTvgTimeOffset;
    public final Integer groupTvgTimeOffset;
    public final String drmScheme;
    public final String drmLicenseUrl;
    /**
     * Used only when the effective playlist-level catch-up type is not NONE; it then takes
     * precedence over that type.
     */
    public final CatchupType catchupType;
    /**
     * Used only when the effective type is not NONE; if null, the playlist and user hours are
     * combined by CatchupUtils instead.
     */
    public final Integer catchupHours;
    public final String catchupSource;
    public final boolean isFavorite;
    public final boolean isBlocked;
    /**
     * Only TRUE hides the channel; FALSE and null both leave isHidden to isBlocked alone.
     */
    public final Boolean isGroupBlocked;
    public final Long lastGroupId;
    /**
     * Matched against ChannelGroupType.code to find the last group's type; a code that matches no
     * entry yields no group data.
     */
    public final int lastGroupTypeId;
    /**
     * Becomes the playlist id of the ChannelGroupData for every group type.
     */
    public final long lastGroupPlaylistId;
    public final LogosPriority logosPriority;
    public final TrackSelection audioTrackSelection;
    public final TrackSelection videoTrackSelection;
    public final TrackSelection closedCaptionsSelection;
    public final DisplayMode displayMode;
    public final Integer audioOffset;
    /**
     * Null means the channel has no own value and getVideoDecoderPriority falls back to
     * AppSettings on each call.
     */
    public final Integer audioDecoderPriority;
    public final Integer videoDecoderPriority;
    public final Boolean useExternalPlayer;

    /**
     * Derived fields, set once in the constructor from the arguments and never recomputed; none of
     * them takes part in equals, hashCode or toString.
     */
    public final String displayName;
    public final ChannelDataSource dataSource;
    public final long resolvedTimeOffset;
    /**
     * Null when useExternalPlayer is null, otherwise 1 for true and 0 for false.
     */
    public final Integer externalPlayerFlag;
    public final boolean isHidden;
    /**
     * Null when lastGroupTypeId matches no group type, or when it is a plain GROUP without a
     * lastGroupId.
     */
    public final ChannelGroupData groupData;

    /** The group the channel was last watched in ({@link #groupData}), under the name the channel lookups use. */
    public final ChannelGroupData getLastGroup() { return groupData; }
    /**
     * NONE whenever the effective playlist-level type is NONE, even if the channel has its own
     * catchupType.
     */
    public final CatchupType resolvedCatchupType;
    /**
     * 0 whenever resolvedCatchupType is NONE.
     */
    public final int resolvedCatchupHours;

    // Finds the group type with the given id; a plain GROUP also needs a group id.
    private static ChannelGroupData resolveGroupData(int lastGroupTypeId, Long lastGroupId, long lastGroupPlaylistId) {
        ChannelGroupType groupType = null;
        // Linear scan over ChannelGroupType.entries; it stops at the first entry whose code equals
        // the stored id.
        for (ChannelGroupType entry : ChannelGroupType.entries) {
            if (entry.code == lastGroupTypeId) {
                groupType = entry;
                break;
            }
        }
        // An unknown type code returns null before lastGroupId is looked at.
        if (groupType == null) return null;
        // A plain GROUP keeps lastGroupId and gets null without one, while every other type gets
        // group id 0; for example GROUP with lastGroupId 42 and playlist 7 gives
        // ChannelGroupData(GROUP, 7, 42).
        return groupType == ChannelGroupType.GROUP ? lastGroupId == null ? null : new unnamed.ChannelGroupData(groupType, lastGroupPlaylistId, lastGroupId) : new unnamed.ChannelGroupData(groupType, lastGroupPlaylistId, 0L);
    }

    /**
     * Works out the hours in three steps: no catch-up gives 0, a channel value wins next, and
     * otherwise CatchupUtils combines the playlist and user hours.
     */
    private static int resolveCatchupHoursField(CatchupType playlistCatchupType, CatchupType userCatchupType, Integer videoCatchupHours, Integer playlistHours, Integer userHours) {
        // The channel's own catchupType is not part of this check; only the playlist and user
        // types decide whether catch-up is off.
        boolean isNone = CatchupUtils.resolveCatchupType(playlistCatchupType, userCatchupType) == CatchupType.NONE;
        // For example, with a non-NONE effective type and catchupHours 48, the result is 48
        // whatever the playlist or user hours are; with catchupHours null it is
        // CatchupUtils.resolveCatchupHours(playlistHours, userHours).
        return isNone ? 0 : videoCatchupHours != null ? videoCatchupHours : CatchupUtils.resolveCatchupHours(playlistHours, userHours);
    }

    /**
     * Mirrors resolveCatchupHoursField so that the stored type and hours always agree on whether
     * catch-up is off.
     */
    private static CatchupType resolveCatchupTypeField(CatchupType playlistCatchupType, CatchupType userCatchupType, CatchupType videoCatchupType) {
        CatchupType effectiveType = CatchupUtils.resolveCatchupType(playlistCatchupType, userCatchupType);
        // A NONE from the playlist and user types cannot be overridden by a channel-level type.
        if (effectiveType == CatchupType.NONE) return CatchupType.NONE;
        // Otherwise a non-null channel type replaces the effective playlist-level type.
        return videoCatchupType != null ? videoCatchupType : effectiveType;
    }

    public final CatchupType getResolvedCatchupType() { return resolvedCatchupType; }

    /**
     * The fallback is read on every call, so a change in AppSettings shows up here without
     * rebuilding the channel, and equals never sees the fallback value.
     */
    public final int getVideoDecoderPriority() {
        if (videoDecoderPriority != null) return videoDecoderPriority;
        return AppSettings.INSTANCE.getVideoDecoderPriority();
    }

    public final String getUrl() { return url; }
    /**
     * Returns the value fixed in the constructor from isBlocked and isGroupBlocked, not a fresh
     * check.
     */
    public final boolean isHidden() { return isHidden; }
    public final String getDrmLicenseUrl() { return drmLicenseUrl; }
    public final String getPlaylistUserAgent() { return playlistUserAgent; }
    public final boolean isFavorite() { return isFavorite; }
    public final TrackSelection getVideoTrackSelection() { return videoTrackSelection; }

    /**
     * A null per-channel value falls back to the value of AppSettings.getAudioDecoderPriority(),
     * read on every call.
     */
    public final int getAudioDecoderPriority() {
        if (audioDecoderPriority != null) return audioDecoderPriority;
        return AppSettings.INSTANCE.getAudioDecoderPriority();
    }

    public final String getPlaylistName() { return playlistName; }
    public final Long getTvgChannelId() { return tvgChannelId; }
    public final TrackSelection getAudioTrackSelection() { return audioTrackSelection; }
    public final Long getStalkerId() { return stalkerId; }
    public final String getDisplayName() { return displayName; }
    /**
     * Returns the value computed once in the constructor by ParsingUtils.resolveDurationSeconds.
     */
    public final long getResolvedTimeOffset() { return resolvedTimeOffset; }
    public final long getId() { return id; }
    /**
     * Returns 0 whenever getResolvedCatchupType returns NONE.
     */
    public final int getResolvedCatchupHours() { return resolvedCatchupHours; }
    public final DisplayMode getDisplayMode() { return displayMode; }
    /**
     * Returns the ChannelDataSource built in the constructor from the id, name, logo lengths,
     * logosPriority and tvgChannelId.
     */
    public final ChannelDataSource getCatchupSettings() { return dataSource; }
    public final Integer getAudioOffset() { return audioOffset; }
    public final String getDrmScheme() { return drmScheme; }
    /**
     * Returns the stored selection as is, which may be null.
     */
    public final TrackSelection getClosedCaptionsSelection() { return closedCaptionsSelection; }
}
