package unnamed;

/**
 * One row of the assign-EPG list (ChannelItemAdapter, diffed by ObjectEquivalence kind 0): a guide
 * channel that the playlist channel can be bound to. It shows its title and subtitle; choosing it
 * stores userTvgId and tvgSourceId as the channel's guide binding (TvGuideUpdateCoroutine2). The
 * id is compared as an object; enabled counts as part of the row's identity.
 */
public final class ChannelItem {
    public final String id;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final String userTvgId;
    public final long tvgSourceId;

    public ChannelItem(String id, String title, String subtitle, boolean enabled, String userTvgId, long tvgSourceId) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.userTvgId = userTvgId;
        this.tvgSourceId = tvgSourceId;
    }

    /** The row's guide channel and source under the names XmltvUpdater.channelItemsToIndexes compares. */
    public final String getXmltvId() {
        return userTvgId;
    }

    public final Long getChannelKey() {
        return tvgSourceId;
    }
}
