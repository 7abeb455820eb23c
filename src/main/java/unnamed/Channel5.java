package unnamed;

/**
 * One channel (or movie) of an M3U playlist as M3uParser reads it: the #EXTINF attributes, the
 * stream link of the next line, and the DRM key of its #KODIPROP lines. catchupFlag is the catch-up
 * day count (-1: catch-up on, no count); skipped marks a movie link, left out of the catch-up counts.
 */
public final class Channel5 {
    public final String title;
    public final String url;
    public final String groupTitle;
    public final String tvgId;
    public final String tvgName;
    public final String logo;
    public final int timeShift;
    public final int number;
    public final String keyType;
    public final String keyValue;
    /** The Xtream Codes server timezone of the channel (catch-up times), when its playlist has none. */
    public final String timezone;
    public final CatchupType catchupType;
    public final Integer catchupFlag;
    public final String catchupSource;
    public final boolean skipped;
    public final boolean recordable;

    public Channel5(String title, String url, String groupTitle, String tvgId, String tvgName, String logo,
            int timeShift, int number, String keyType, String keyValue, String timezone, CatchupType catchupType,
            Integer catchupFlag, String catchupSource, boolean skipped, boolean recordable) {
        this.title = title;
        this.url = url;
        this.groupTitle = groupTitle;
        this.tvgId = tvgId;
        this.tvgName = tvgName;
        this.logo = logo;
        this.timeShift = timeShift;
        this.number = number;
        this.keyType = keyType;
        this.keyValue = keyValue;
        this.timezone = timezone;
        this.catchupType = catchupType;
        this.catchupFlag = catchupFlag;
        this.catchupSource = catchupSource;
        this.skipped = skipped;
        this.recordable = recordable;
    }

    /**
     * A copy of channel with the fields the parser changes. Each bit of keep, by field order of
     * the constructor (bit 0 title ... bit 15 recordable), keeps that field of channel; a clear
     * bit takes the given value. Only url, groupTitle, keyType, keyValue, timezone, catchupType,
     * catchupFlag and skipped can be given.
     */
    public static Channel5 copyOf(Channel5 channel, String url, String groupTitle, String keyType, String keyValue,
            String timezone, CatchupType catchupType, Integer catchupFlag, boolean skipped, int keep) {
        return new Channel5(channel.title,
                (keep & 2) != 0 ? channel.url : url,
                (keep & 4) != 0 ? channel.groupTitle : groupTitle,
                channel.tvgId, channel.tvgName, channel.logo, channel.timeShift, channel.number,
                (keep & 256) != 0 ? channel.keyType : keyType,
                (keep & 512) != 0 ? channel.keyValue : keyValue,
                (keep & 1024) != 0 ? channel.timezone : timezone,
                (keep & 2048) != 0 ? channel.catchupType : catchupType,
                (keep & 4096) != 0 ? channel.catchupFlag : catchupFlag,
                channel.catchupSource,
                (keep & 16384) != 0 ? channel.skipped : skipped,
                channel.recordable);
    }
}
