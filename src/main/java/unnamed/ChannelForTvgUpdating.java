/*
 * Holds an immutable snapshot of a channel's ids, names and TVG matching data, with value-based
 * equality. The constructor stores the raw comma-separated blockedTvgIds and also derives
 * blockedTvgIdSet from it through ParsingUtils.splitCommaSet. equals and hashCode use every field
 * except that derived set, which is fully determined by blockedTvgIds. toString prints the same
 * fields in declaration-like order.
 */
package unnamed;

import java.util.Set;

public final class ChannelForTvgUpdating {
    public final String blockedTvgIds;
    /**
     * Derived from blockedTvgIds when the object is built; it is never set on its own.
     */
    public final Set blockedTvgIdSet;
    public final long id;
    public final String name;
    public final long playlistId;
    /**
     * This is a boxed value, so it may be null; equals and hashCode treat null explicitly.
     */
    public final Long stalkerId;
    public final String tvgId;
    public final String tvgName;
    public final String userTvgId;
    public final Long userTvgSourceId;

    public ChannelForTvgUpdating(long j, long j2, Long l, String str, String str2, String str3, String str4, Long l2, String str5) {
        this.id = j;
        this.playlistId = j2;
        this.stalkerId = l;
        this.name = str;
        this.tvgId = str2;
        this.tvgName = str3;
        this.userTvgId = str4;
        this.userTvgSourceId = l2;
        this.blockedTvgIds = str5;
        // Parsed once here so callers can do membership checks without splitting the string again.
        this.blockedTvgIdSet = ParsingUtils.splitCommaSet(str5);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelForTvgUpdating)) {
            return false;
        }
        ChannelForTvgUpdating channelForTvgUpdating = (ChannelForTvgUpdating) obj;
        // The primitive longs are compared first, before the nullable fields, which are compared
        // through Equality.areEqual.
        if (this.id != channelForTvgUpdating.id) {
            return false;
        }
        if (this.playlistId != channelForTvgUpdating.playlistId) {
            return false;
        }
        if (!Equality.areEqual(this.stalkerId, channelForTvgUpdating.stalkerId)) {
            return false;
        }
        if (!Equality.areEqual(this.name, channelForTvgUpdating.name)) {
            return false;
        }
        if (!Equality.areEqual(this.tvgId, channelForTvgUpdating.tvgId)) {
            return false;
        }
        if (!Equality.areEqual(this.tvgName, channelForTvgUpdating.tvgName)) {
            return false;
        }
        if (!Equality.areEqual(this.userTvgId, channelForTvgUpdating.userTvgId)) {
            return false;
        }
        if (!Equality.areEqual(this.userTvgSourceId, channelForTvgUpdating.userTvgSourceId)) {
            return false;
        }
        // The set is not compared, because equal strings give equal derived sets.
        return Equality.areEqual(this.blockedTvgIds, channelForTvgUpdating.blockedTvgIds);
    }

    @Override
    public final int hashCode() {
        // Each long is folded into an int as j ^ (j >>> 32), and the parts are chained with a
        // multiplier of 31. For example, id 1 and playlistId 2 start the chain at 1*31+2 = 33.
        long j = this.id;
        long j2 = this.playlistId;
        Long stalker = this.stalkerId;
        // A null stalkerId adds 0 to the hash.
        int m = Strings.combineHash(Strings.combineHash(Strings.combineHash(Strings.combineHash(((((int) (j ^ (j >>> 32))) * 31 + ((int) (j2 ^ (j2 >>> 32)))) * 31 + (stalker == null ? 0 : stalker.hashCode())) * 31, 31, this.name), 31, this.tvgId), 31, this.tvgName), 31, this.userTvgId);
        Long l = this.userTvgSourceId;
        // blockedTvgIds is dereferenced directly here, so hashing expects a non-null value, while
        // equals accepts null.
        return this.blockedTvgIds.hashCode() + ((m + (l == null ? 0 : l.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder startLong = StringFormatter.startLong(this.id, "ChannelForTvgUpdating(id=", ", playlistId=");
        startLong.append(this.playlistId);
        startLong.append(", stalkerId=");
        startLong.append(this.stalkerId);
        Strings.appendPairs(startLong, ", name=", this.name, ", tvgId=", this.tvgId);
        Strings.appendPairs(startLong, ", tvgName=", this.tvgName, ", userTvgId=", this.userTvgId);
        startLong.append(", userTvgSourceId=");
        startLong.append(this.userTvgSourceId);
        startLong.append(", blockedTvgIds=");
        startLong.append(this.blockedTvgIds);
        startLong.append(")");
        return startLong.toString();
    }
}
