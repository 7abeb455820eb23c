package unnamed;

/**
 * A channel of a guide source, a row of tvg_channels: its XMLTV id and icon.
 */
public final class TvgChannel {
    public final long id;
    public final String xmltvChannelId;
    public final String iconUrl;
    public final Long tvgSourceId;

    public TvgChannel(long id, String xmltvChannelId, String iconUrl, Long tvgSourceId) {
        this.id = id;
        this.xmltvChannelId = xmltvChannelId;
        this.iconUrl = iconUrl;
        this.tvgSourceId = tvgSourceId;
    }
}
