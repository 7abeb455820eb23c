/*
 * Row model for a program reminder in a list: the reminder and channel ids, channel naming and
 * logo details, and the program's start, stop and title. The constructor also derives a display
 * channel name and, when a channel name exists, a ChannelDataSource built from the same channel
 * fields. Equality and hashing cover the constructor inputs only, which suffices because the two
 * derived fields follow from them.
 */
package unnamed;

public final class ReminderForList {
    public final long id;
    public final long channelId;
    public final String channelName;
    public final String customChannelName;
    public final Integer channelLogoFromPlaylistLength;
    public final Integer channelLogoFromTvgLength;
    public final LogosPriority channelLogosPriority;
    public final Long tvgChannelId;
    public final long programStartSeconds;
    public final long programStopSeconds;
    public final String programTitle;
    public final String resolvedChannelName;
    public final ChannelDataSource channelInfo;

    /**
     * The trailing arguments map in order to the playlist logo length, tvg logo length, tvg
     * channel id, channel name, custom channel name and program title, an order that differs from
     * the field order.
     */
    public ReminderForList(long id, long channelId, long programStartSeconds, long programStopSeconds, LogosPriority channelLogosPriority, Integer num, Integer num2, Long l, String str, String str2, String str3) {
        String stripIgnoredPrefixes;
        this.id = id;
        this.channelId = channelId;
        this.channelName = str;
        this.customChannelName = str2;
        this.channelLogoFromPlaylistLength = num;
        this.channelLogoFromTvgLength = num2;
        this.channelLogosPriority = channelLogosPriority;
        this.tvgChannelId = l;
        this.programStartSeconds = programStartSeconds;
        this.programStopSeconds = programStopSeconds;
        this.programTitle = str3;
        // The resolved name is the result of ParsingUtils.stripIgnoredPrefixes on the channel and
        // custom names, falling back to an empty string when the channel name is null or that call
        // returns null.
        if (str == null || (stripIgnoredPrefixes = ParsingUtils.stripIgnoredPrefixes(str, str2)) == null) {
            stripIgnoredPrefixes = "";
        }
        this.resolvedChannelName = stripIgnoredPrefixes;
        // Without a channel name there is no channel data source, so readers of channelInfo must
        // handle null.
        this.channelInfo = str != null ? new ChannelDataSource(channelId, str, num, num2, channelLogosPriority, l) : null;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof ReminderForList) && this.id == ((ReminderForList) obj).id && this.channelId == ((ReminderForList) obj).channelId && Equality.areEqual(this.channelName, ((ReminderForList) obj).channelName) && Equality.areEqual(this.customChannelName, ((ReminderForList) obj).customChannelName) && Equality.areEqual(this.channelLogoFromPlaylistLength, ((ReminderForList) obj).channelLogoFromPlaylistLength) && Equality.areEqual(this.channelLogoFromTvgLength, ((ReminderForList) obj).channelLogoFromTvgLength) && this.channelLogosPriority == ((ReminderForList) obj).channelLogosPriority && Equality.areEqual(this.tvgChannelId, ((ReminderForList) obj).tvgChannelId) && this.programStartSeconds == ((ReminderForList) obj).programStartSeconds && this.programStopSeconds == ((ReminderForList) obj).programStopSeconds && Equality.areEqual(this.programTitle, ((ReminderForList) obj).programTitle));
    }

    @Override
    public final int hashCode() {
        long j = this.id;
        // Each long is folded to an int by XORing its high and low 32 bits, as Long.hashCode does;
        // e.g. id 1 gives 1, and id 2^32 also gives 1.
        int i = ((int) (j ^ (j >>> 32))) * 31;
        long j2 = this.channelId;
        int i2 = (i + ((int) ((j2 >>> 32) ^ j2))) * 31;
        String str = this.channelName;
        // Nullable fields contribute 0 when absent, matching the null-safe comparisons in equals.
        int hashCode = (i2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.customChannelName;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        Integer num = this.channelLogoFromPlaylistLength;
        int hashCode3 = (hashCode2 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.channelLogoFromTvgLength;
        int hashCode4 = (hashCode3 + (num2 == null ? 0 : num2.hashCode())) * 31;
        LogosPriority logosPriority = this.channelLogosPriority;
        int hashCode5 = (hashCode4 + (logosPriority == null ? 0 : logosPriority.hashCode())) * 31;
        Long l = this.tvgChannelId;
        int hashCode6 = (hashCode5 + (l != null ? l.hashCode() : 0)) * 31;
        long j3 = this.programStartSeconds;
        int i3 = (hashCode6 + ((int) (j3 ^ (j3 >>> 32)))) * 31;
        long j4 = this.programStopSeconds;
        // programTitle is hashed without a null check, so hashCode expects a non-null title.
        return this.programTitle.hashCode() + ((i3 + ((int) ((j4 >>> 32) ^ j4))) * 31);
    }

    @Override
    public final String toString() {
        // Lists the compared fields in declaration order under their labels, from id through
        // programTitle, closed by a parenthesis.
        StringBuilder beginToString = StringFormatter.beginToString(this.id, "ReminderForList(id=", ", channelId=");
        StringFormatter.appendField(beginToString, this.channelId, ", channelName=", this.channelName);
        beginToString.append(", customChannelName=");
        beginToString.append(this.customChannelName);
        beginToString.append(", channelLogoFromPlaylistLength=");
        beginToString.append(this.channelLogoFromPlaylistLength);
        beginToString.append(", channelLogoFromTvgLength=");
        beginToString.append(this.channelLogoFromTvgLength);
        beginToString.append(", channelLogosPriority=");
        beginToString.append(this.channelLogosPriority);
        beginToString.append(", tvgChannelId=");
        beginToString.append(this.tvgChannelId);
        beginToString.append(", programStartSeconds=");
        beginToString.append(this.programStartSeconds);
        StringFormatter.appendLabeledLong(beginToString, ", programStopSeconds=", this.programStopSeconds, ", programTitle=");
        return StringFormatter.finishToString(beginToString, this.programTitle, ")");
    }
}
