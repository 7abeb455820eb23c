/*
 * Holds one channel record as 42 public final instance fields, together with a mutable static
 * reminderId that the whole program shares. The constructor stores every value, and equals,
 * hashCode and toString each read all 42 instance fields in declaration order. Nothing changes
 * after construction except reminderId, which belongs to no record and is left out of equals,
 * hashCode and toString.
 */
package unnamed;

import static unnamed.Equality.areEqual;

/**
 * The class is final, so equals can treat any Channel2 as a full match candidate without a
 * subclass adding fields that the comparison would miss.
 */
public final class Channel2 {
    /**
     * The reminder whose popup waits for the main screen to come to the front (null for none);
     * MainActivity's ReminderCoroutine opens it and clears it.
     */
    public static Integer reminderId;

    public final long id;
    public final long playlistId;
    /**
     * Boxed fields like this one accept null. hashCode counts a null as 0, so for example xcId
     * null and xcId equal to 0 add the same amount to the hash, while equals still tells them
     * apart through areEqual.
     */
    public final Integer xcId;
    public final Long stalkerId;
    /**
     * hashCode calls hashCode on name without a null check. The same holds for url, logo, tvgId,
     * tvgName, drmScheme, drmLicenseUrl, displayMode, userTvgId and blockedTvgIds, so a record
     * with any of these set to null throws NullPointerException when hashed.
     */
    public final String name;
    public final String customName;
    public final String url;
    public final String logo;
    public final Long originalGroupId;
    public final String tvgId, tvgName;
    /**
     * Primitive ints such as tvgShift, tvgChNo, positionInGroup and lastGroupTypeId are compared
     * with == and added to the hash as their own value.
     */
    public final int tvgShift;
    public final int tvgChNo;
    public final String drmScheme;
    public final String drmLicenseUrl;
    public final String serverTimezone;
    public final CatchupType catchupType;
    public final Integer catchupHours;
    public final String catchupSource;
    public final Integer positionInPlaylist;
    public final int positionInGroup;
    /**
     * The three boolean flags add 1231 for true and 1237 for false to the hash, the same numbers
     * Boolean.hashCode uses.
     */
    public final boolean isVisible;
    public final boolean isBlocked;
    public final boolean isFavorite;
    /**
     * Long fields go through Long.hashCode, which XORs the high and low 32 bits. For example, 1L
     * << 32 and 1 both hash to 1, so such values collide in the hash but still differ under
     * equals.
     */
    public final long lastTurnOnTime;
    public final Long lastGroupId;
    public final int lastGroupTypeId;
    public final long lastGroupPlaylistId;
    public final long watchTime;
    /**
     * The three TrackSelection fields are compared through areEqual and hashed with their own
     * hashCode, or 0 when null.
     */
    public final TrackSelection audioTrackSelection;
    public final TrackSelection videoTrackSelection;
    public final TrackSelection closedCaptionsSelection;
    /**
     * equals compares displayMode and catchupType by reference. hashCode tolerates a null
     * catchupType but not a null displayMode.
     */
    public final DisplayMode displayMode;
    public final Integer audioOffset;

    public final String userTvgId;
    public final Long userTvgSourceId;
    public final Integer userTvgTimeOffset;
    public final String blockedTvgIds;
    public final Integer audioDecoderPriority, videoDecoderPriority;
    public final Boolean useExternalPlayer;
    /**
     * deletedTime is the last term of the hash and is added after the final multiply by 31, as 0
     * when null.
     */
    public final Long deletedTime;

    /**
     * Every field is set once here, and the constructor takes its parameters in the same order as
     * the field declarations.
     */
    public Channel2(
            long id, long playlistId, Integer xcId, Long stalkerId,
            String name,
            String customName, String url, String logo,
            Long originalGroupId,
            String tvgId, String tvgName, int tvgShift, int tvgChNo, String drmScheme,
            String drmLicenseUrl,
            String serverTimezone, CatchupType catchupType,
            Integer catchupHours, String catchupSource,
            Integer positionInPlaylist, int positionInGroup, boolean isVisible,
            boolean isBlocked,
            boolean isFavorite, long lastTurnOnTime,
            Long lastGroupId, int lastGroupTypeId,
            long lastGroupPlaylistId, long watchTime,
            TrackSelection audioTrackSelection, TrackSelection videoTrackSelection,
            TrackSelection closedCaptionsSelection, DisplayMode displayMode,
            Integer audioOffset,
            String userTvgId, Long userTvgSourceId, Integer userTvgTimeOffset,
            String blockedTvgIds, Integer audioDecoderPriority,
            Integer videoDecoderPriority, Boolean useExternalPlayer,
            Long deletedTime) {
        // Each argument is stored as given, with no null or range checks. Callers must supply the
        // non-null strings and displayMode that hashCode relies on. Reference arguments such as
        // TrackSelection objects are kept, not copied.
        this.id = id;
        this.playlistId = playlistId;
        this.xcId = xcId;
        this.stalkerId = stalkerId;
        this.name = name;
        this.customName = customName;
        this.url = url;
        this.logo = logo;
        this.originalGroupId = originalGroupId;
        this.tvgId = tvgId;
        this.tvgName = tvgName;
        this.tvgShift = tvgShift;
        this.tvgChNo = tvgChNo;
        this.drmScheme = drmScheme;
        this.drmLicenseUrl = drmLicenseUrl;
        this.serverTimezone = serverTimezone;
        this.catchupType = catchupType;
        this.catchupHours = catchupHours;
        this.catchupSource = catchupSource;
        this.positionInPlaylist = positionInPlaylist;
        this.positionInGroup = positionInGroup;
        this.isVisible = isVisible;
        this.isBlocked = isBlocked;
        this.isFavorite = isFavorite;
        this.lastTurnOnTime = lastTurnOnTime;
        this.lastGroupId = lastGroupId;
        this.lastGroupTypeId = lastGroupTypeId;
        this.lastGroupPlaylistId = lastGroupPlaylistId;
        this.watchTime = watchTime;
        this.audioTrackSelection = audioTrackSelection;
        this.videoTrackSelection = videoTrackSelection;
        this.closedCaptionsSelection = closedCaptionsSelection;
        this.displayMode = displayMode;
        this.audioOffset = audioOffset;
        this.userTvgId = userTvgId;
        this.userTvgSourceId = userTvgSourceId;
        this.userTvgTimeOffset = userTvgTimeOffset;
        this.blockedTvgIds = blockedTvgIds;
        this.audioDecoderPriority = audioDecoderPriority;
        this.videoDecoderPriority = videoDecoderPriority;
        this.useExternalPlayer = useExternalPlayer;
        this.deletedTime = deletedTime;
    }

    @Override
    public boolean equals(Object other) {
        // A record compared with itself returns at once, skipping the 42 field comparisons.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so a null argument falls through to the false result
        // below.
        if ((other instanceof Channel2)) {
            Channel2 obj = (Channel2) other;
            // Primitive fields compare with ==, catchupType and displayMode compare by reference,
            // and all other fields go through areEqual.
            return id == obj.id &&
                    playlistId == obj.playlistId &&
                    areEqual(xcId, obj.xcId) &&
                    areEqual(stalkerId, obj.stalkerId) &&
                    areEqual(name, obj.name) &&
                    areEqual(customName, obj.customName) &&
                    areEqual(url, obj.url) &&
                    areEqual(logo, obj.logo) &&
                    areEqual(originalGroupId, obj.originalGroupId) &&
                    areEqual(tvgId, obj.tvgId) &&
                    areEqual(tvgName, obj.tvgName) &&
                    tvgShift == obj.tvgShift &&
                    tvgChNo == obj.tvgChNo &&
                    areEqual(drmScheme, obj.drmScheme) &&
                    areEqual(drmLicenseUrl, obj.drmLicenseUrl) &&
                    areEqual(serverTimezone, obj.serverTimezone) &&
                    catchupType == obj.catchupType &&
                    areEqual(catchupHours, obj.catchupHours) &&
                    areEqual(catchupSource, obj.catchupSource) &&
                    areEqual(positionInPlaylist, obj.positionInPlaylist) &&
                    positionInGroup == obj.positionInGroup &&
                    isVisible == obj.isVisible &&
                    isBlocked == obj.isBlocked &&
                    isFavorite == obj.isFavorite &&
                    lastTurnOnTime == obj.lastTurnOnTime &&
                    areEqual(lastGroupId, obj.lastGroupId) &&
                    lastGroupTypeId == obj.lastGroupTypeId &&
                    lastGroupPlaylistId == obj.lastGroupPlaylistId &&
                    watchTime == obj.watchTime &&
                    areEqual(audioTrackSelection, obj.audioTrackSelection) &&
                    areEqual(videoTrackSelection, obj.videoTrackSelection) &&
                    areEqual(closedCaptionsSelection, obj.closedCaptionsSelection) &&
                    displayMode == obj.displayMode &&
                    areEqual(audioOffset, obj.audioOffset) &&
                    areEqual(userTvgId, obj.userTvgId) &&
                    areEqual(userTvgSourceId, obj.userTvgSourceId) &&
                    areEqual(userTvgTimeOffset, obj.userTvgTimeOffset) &&
                    areEqual(blockedTvgIds, obj.blockedTvgIds) &&
                    areEqual(audioDecoderPriority, obj.audioDecoderPriority) &&
                    areEqual(videoDecoderPriority, obj.videoDecoderPriority) &&
                    areEqual(useExternalPlayer, obj.useExternalPlayer) &&
                    areEqual(deletedTime, obj.deletedTime);
        }
        // Reached for null or for any object that is not a Channel2.
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 0 and becomes the deletedTime hash only when deletedTime is non-null.
        int i = 0;
        // Builds the usual 31-based polynomial over id, playlistId, xcId and stalkerId, then
        // multiplies once more so the next term can be added. For example, id 1, playlistId 2 and
        // both boxed ids null give 1*31+2 = 33, then 33*31 = 1023, then 1023*31 = 31713, then
        // 31713*31 = 983103.
        int j = (((Long.valueOf(id).hashCode() * 31 + Long.valueOf(playlistId).hashCode()) * 31 +
                (((xcId == null) ? 0 : xcId.hashCode()))
        ) * 31 + (((stalkerId == null) ? 0 : stalkerId.hashCode()))
        ) * 31;
        // customName is hashed before name here, but name is still added first (j + l below), so
        // the term order matches the field order.
        int k = customName == null ? 0 : customName.hashCode();
        int l = name.hashCode();
        Long o = originalGroupId;
        TrackSelection objV = videoTrackSelection;
        // A null videoTrackSelection counts as 0, just like the other nullable terms.
        int i17 = objV == null ? 0 : objV.hashCode();
        // Each step multiplies the running value by 31 and adds the next field's hash, following
        // declaration order from name through useExternalPlayer. int overflow wraps silently, so
        // large or negative intermediate results are normal.
        int i18 = (((((((((((((((((((((((((((((((((((((j + l)
                * 31 + k)
                * 31 + url.hashCode())
                * 31 + logo.hashCode())
                * 31 + (o == null ? 0 : o.hashCode()))
                * 31 + tvgId.hashCode())
                * 31 + tvgName.hashCode())
                * 31 + tvgShift)
                * 31 + tvgChNo)
                * 31 + drmScheme.hashCode())
                * 31 + drmLicenseUrl.hashCode())
                * 31 + (serverTimezone == null ? 0 : serverTimezone.hashCode()))
                * 31 + (catchupType == null ? 0 : catchupType.hashCode()))
                * 31 + (catchupHours == null ? 0 : catchupHours.hashCode()))
                * 31 + (catchupSource == null ? 0 : catchupSource.hashCode()))
                * 31 + (positionInPlaylist == null ? 0 : positionInPlaylist.hashCode()))
                * 31 + positionInGroup)
                * 31 + (isVisible ? 1231 : 1237))
                * 31 + (isBlocked ? 1231 : 1237))
                * 31 + (isFavorite ? 1231 : 1237))
                * 31 + Long.valueOf(lastTurnOnTime).hashCode())
                * 31 + (lastGroupId == null ? 0 : lastGroupId.hashCode()))
                * 31 + lastGroupTypeId)
                * 31 + Long.valueOf(lastGroupPlaylistId).hashCode())
                * 31 + Long.valueOf(watchTime).hashCode())
                * 31 + (audioTrackSelection == null ? 0 : audioTrackSelection.hashCode()))
                * 31 + i17)
                * 31 + (closedCaptionsSelection == null ? 0 : closedCaptionsSelection.hashCode()))
                * 31 + displayMode.hashCode())
                * 31 + (audioOffset == null ? 0 : audioOffset.hashCode()))
                * 31 + userTvgId.hashCode())
                * 31 + (userTvgSourceId == null ? 0 : userTvgSourceId.hashCode()))
                * 31 + (userTvgTimeOffset == null ? 0 : userTvgTimeOffset.hashCode()))
                * 31 + blockedTvgIds.hashCode())
                * 31 + (audioDecoderPriority == null ? 0 : audioDecoderPriority.hashCode()))
                * 31 + (videoDecoderPriority == null ? 0 : videoDecoderPriority.hashCode()))
                * 31 + (useExternalPlayer == null ? 0 : useExternalPlayer.hashCode()))
                * 31;
        // deletedTime is handled outside the chain, and i keeps its initial 0 when it is null.
        Long objP = deletedTime;
        if (objP != null) {
            i = objP.hashCode();
        }
        // The sum of the 41-field chain and the deletedTime term. Two records that are equal field
        // by field under these rules get the same value.
        return i18 + i;
    }

    @Override
    public String toString() {
        // Lists every instance field as name=value in declaration order, inside a "Channel(...)"
        // wrapper. A null reference prints as "null". The (Object) casts only force string
        // conversion and do not change the output.
        return "Channel(id="
                + id
                + ", playlistId="
                + playlistId
                + ", xcId="
                + xcId
                + ", stalkerId="
                + stalkerId
                + ", name="
                + name
                + ", customName="
                + customName
                + ", url="
                + url
                + ", logo="
                + logo
                + ", originalGroupId="
                + originalGroupId
                + ", tvgId="
                + tvgId
                + ", tvgName="
                + tvgName
                + ", tvgShift="
                + tvgShift
                + ", tvgChNo="
                + tvgChNo
                + ", drmScheme="
                + drmScheme
                + ", drmLicenseUrl="
                + drmLicenseUrl
                + ", serverTimezone="
                + serverTimezone
                + ", catchupType="
                + catchupType
                + ", catchupHours="
                + ((Object) catchupHours)
                + ", catchupSource="
                + ((Object) catchupSource)
                + ", positionInPlaylist="
                + ((Object) positionInPlaylist)
                + ", positionInGroup="
                + positionInGroup
                + ", isVisible="
                + isVisible
                + ", isBlocked="
                + isBlocked
                + ", isFavorite="
                + isFavorite
                + ", lastTurnOnTime="
                + lastTurnOnTime
                + ", lastGroupId="
                + ((Object) lastGroupId)
                + ", lastGroupTypeId="
                + lastGroupTypeId
                + ", lastGroupPlaylistId="
                + lastGroupPlaylistId
                + ", watchTime="
                + watchTime
                + ", audioTrackSelection="
                + ((Object) audioTrackSelection)
                + ", videoTrackSelection="
                + ((Object) videoTrackSelection)
                + ", closedCaptionsSelection="
                + ((Object) closedCaptionsSelection)
                + ", displayMode="
                + displayMode
                + ", audioOffset="
                + ((Object) audioOffset)
                + ", userTvgId="
                + userTvgId
                + ", userTvgSourceId="
                + ((Object) userTvgSourceId)
                + ", userTvgTimeOffset="
                + ((Object) userTvgTimeOffset)
                + ", blockedTvgIds="
                + blockedTvgIds
                + ", audioDecoderPriority="
                + ((Object) audioDecoderPriority)
                + ", videoDecoderPriority="
                + videoDecoderPriority
                + ", useExternalPlayer="
                + useExternalPlayer
                + ", deletedTime="
                + deletedTime
                + ')';
    }
}
