package unnamed;

/**
 * The guide channel bound to a channel, a row of channel_tvg_bindings; isTvgUpdated tells whether
 * the binding was made from the current guide data.
 */
public final class ChannelTvgBindingEntity {
    public final long id;
    public final long channelId;
    public final long tvgChannelId;
    public final boolean isTvgUpdated;

    public ChannelTvgBindingEntity(long id, long channelId, long tvgChannelId, boolean isTvgUpdated) {
        this.id = id;
        this.channelId = channelId;
        this.tvgChannelId = tvgChannelId;
        this.isTvgUpdated = isTvgUpdated;
    }
}
