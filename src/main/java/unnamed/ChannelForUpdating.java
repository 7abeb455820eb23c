/*
 * Immutable value record holding one channel's fields as written during an update: ids from
 * different sources, name and logo, guide (tvg) data, DRM settings, catch-up settings, positions
 * and a deletion time. equals, hashCode and toString each cover all twenty fields in declaration
 * order, so two instances with matching values compare equal and hash alike and can serve as set
 * or map keys. Optional values are held as boxed types, and primitives are compared directly.
 */
package unnamed;

public final class ChannelForUpdating {

    /**
     * A primitive id, so it is never null. It is the first field equals checks and the seed of
     * hashCode.
     */
    public final long channelId;
    /**
     * Boxed fields such as this one may be null. hashCode counts a null as 0.
     */
    public final Integer xcId;
    public final Long stalkerId;
    public final String name;
    public final String url;
    public final String logo;
    public final Long originalGroupId;
    public final String tvgId;
    public final String tvgName;
    /**
     * tvgShift, tvgChNo and positionInGroup are plain ints, so they always hold a value and equals
     * compares them with !=.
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
    public final Long deletedTime;

    /**
     * Stores every argument as given, with no checks or defaults.
     */
    public ChannelForUpdating(long channelId, Integer xcId, Long stalkerId, String name,
            String url, String logo, Long originalGroupId, String tvgId, String tvgName, int tvgShift,
            int tvgChNo, String drmScheme, String drmLicenseUrl, String serverTimezone,
            CatchupType catchupType, Integer catchupHours, String catchupSource,
            Integer positionInPlaylist, int positionInGroup, Long deletedTime) {
        this.channelId = channelId;
        this.xcId = xcId;
        this.stalkerId = stalkerId;
        this.name = name;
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
        this.deletedTime = deletedTime;
    }

    /**
     * Returns true at once for the same instance and false for null or any other type. Otherwise
     * it compares each field in declaration order and returns false at the first mismatch.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ChannelForUpdating)) {
                return false;
            } else {
                ChannelForUpdating channelforupdating;

                channelforupdating = (ChannelForUpdating)obj;
                if (channelId != channelforupdating.channelId) {
                    return false;
                }
                // Boxed and String fields go through Equality.areEqual, while the long and int
                // fields are compared by value with !=.
                if (!Equality.areEqual(xcId, channelforupdating.xcId)) {
                    return false;
                }
                if (!Equality.areEqual(stalkerId, channelforupdating.stalkerId)) {
                    return false;
                }
                if (!Equality.areEqual(name, channelforupdating.name)) {
                    return false;
                }
                if (!Equality.areEqual(url, channelforupdating.url)) {
                    return false;
                }
                if (!Equality.areEqual(logo, channelforupdating.logo)) {
                    return false;
                }
                if (!Equality.areEqual(originalGroupId, channelforupdating.originalGroupId)) {
                    return false;
                }
                if (!Equality.areEqual(tvgId, channelforupdating.tvgId)) {
                    return false;
                }
                if (!Equality.areEqual(tvgName, channelforupdating.tvgName)) {
                    return false;
                }
                if (tvgShift != channelforupdating.tvgShift) {
                    return false;
                }
                if (tvgChNo != channelforupdating.tvgChNo) {
                    return false;
                }
                if (!Equality.areEqual(drmScheme, channelforupdating.drmScheme)) {
                    return false;
                }
                if (!Equality.areEqual(drmLicenseUrl, channelforupdating.drmLicenseUrl)) {
                    return false;
                }
                if (!Equality.areEqual(serverTimezone, channelforupdating.serverTimezone)) {
                    return false;
                }
                // catchupType is compared by reference with !=, not through Equality.areEqual.
                if (catchupType != channelforupdating.catchupType) {
                    return false;
                }
                if (!Equality.areEqual(catchupHours, channelforupdating.catchupHours)) {
                    return false;
                }
                if (!Equality.areEqual(catchupSource, channelforupdating.catchupSource)) {
                    return false;
                }
                // positionInPlaylist is boxed and may be null, unlike positionInGroup below, which
                // is compared as a plain int.
                if (!Equality.areEqual(positionInPlaylist, channelforupdating.positionInPlaylist)) {
                    return false;
                }
                if (positionInGroup != channelforupdating.positionInGroup) {
                    return false;
                }
                if (!Equality.areEqual(deletedTime, channelforupdating.deletedTime)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Builds a 31-multiplier hash over the same fields that equals compares, folding them in the
     * same order, so equal instances give equal hashes. Any change to the field list must be made
     * in both methods.
     */
    @Override
    public final int hashCode() {
        long l = channelId;
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves. For example,
        // channelId 0x100000002 gives 1 ^ 2 = 3.
        int i = (int)(l ^ (l >>> 32));
        int j;
        if (xcId == null) {
            j = 0;
        } else {
            j = xcId.hashCode();
        }
        // Adds the xcId hash to 31 times the id hash. For example, channelId 5 with a null xcId
        // gives (0 + 155) * 31 = 4805.
        j = (j + i * 31) * 31;
        if (stalkerId == null) {
            i = 0;
        } else {
            i = stalkerId.hashCode();
        }
        // The String fields name, url and logo are folded in through Strings.combineHash with
        // multiplier 31.
        i = Strings.combineHash(Strings.combineHash(Strings.combineHash((i + j) * 31, 31, name), 31, url), 31, logo);
        if (originalGroupId == null) {
            j = 0;
        } else {
            j = originalGroupId.hashCode();
        }
        // The ints tvgShift and tvgChNo are added as their own hash before the next multiply by
        // 31.
        i = Strings.combineHash(Strings.combineHash(((Strings.combineHash(Strings.combineHash((i + j) * 31, 31, tvgId), 31, tvgName) + tvgShift) * 31 + tvgChNo) * 31, 31, drmScheme), 31, drmLicenseUrl);
        i = (i + (serverTimezone == null ? 0 : serverTimezone.hashCode())) * 31;
        // A null catchupType counts as 0, the same as every other absent value.
        i = (i + (catchupType == null ? 0 : catchupType.hashCode())) * 31;
        i = (i + (catchupHours == null ? 0 : catchupHours.hashCode())) * 31;
        i = (i + (catchupSource == null ? 0 : catchupSource.hashCode())) * 31;
        i = ((i + (positionInPlaylist == null ? 0 : positionInPlaylist.hashCode())) * 31 + positionInGroup) * 31;
        // The last field is added without a final multiply by 31.
        return i + (deletedTime == null ? 0 : deletedTime.hashCode());
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order. Note that channelId is printed under the label
        // id.
        return (new StringBuilder("ChannelForUpdating(id=")).append(channelId).append(", xcId=").append(xcId).append(", stalkerId=").append(stalkerId).append(", name=").append(name).append(", url=").append(url).append(", logo=").append(logo).append(", originalGroupId=").append(originalGroupId).append(", tvgId=").append(tvgId).append(", tvgName=").append(tvgName).append(", tvgShift=").append(tvgShift).append(", tvgChNo=").append(tvgChNo).append(", drmScheme=").append(drmScheme).append(", drmLicenseUrl=").append(drmLicenseUrl).append(", serverTimezone=").append(serverTimezone).append(", catchupType=").append(catchupType).append(", catchupHours=").append(catchupHours).append(", catchupSource=").append(catchupSource).append(", positionInPlaylist=").append(positionInPlaylist).append(", positionInGroup=").append(positionInGroup).append(", deletedTime=").append(deletedTime).append(")").toString();
    }
}
