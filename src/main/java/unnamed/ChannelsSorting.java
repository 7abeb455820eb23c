package unnamed;

/**
 * How the channels of a group are ordered. The order-clause builder switches on the ordinal
 * (1 playlist order, 2 name, 3 watch time, 4 manual, 5 date added; DEFAULT follows the app
 * setting); {@link #code} is the stored sorting and prev_sorting of channel_group_options.
 */
public enum ChannelsSorting {
    DEFAULT(1),
    BY_PLAYLIST_ORDER(2),
    BY_NAME(3),
    BY_WATCH_TIME(4),
    MANUAL(5),
    BY_DATE_ADDED(6);

    public final int code;

    ChannelsSorting(int code) {
        this.code = code;
    }

    /**
     * The sorting that applies: DEFAULT follows the app's "channelsSorting" setting (a stored
     * code), and an unset or unknown setting orders by playlist order.
     */
    public ChannelsSorting resolve() {
        if (this != DEFAULT) {
            return this;
        }
        ChannelsSorting setting = Converters.toChannelsSorting(AppSettings.INSTANCE.getChannelsSorting());
        return setting == null || setting == DEFAULT ? BY_PLAYLIST_ORDER : setting;
    }
}
