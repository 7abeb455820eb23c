package unnamed;

/**
 * What the channel settings screen shows: the channel (null once it is gone, which closes the
 * screen), the options of the group it is shown in and those of the group it is linked to; a
 * blocked group on either side keeps the channel's own switches off.
 */
public final class ChannelSettingsState {
    public final ChannelForPlayer channel;
    public final ChannelGroupOptions primaryOption;
    public final ChannelGroupOptions secondaryOption;

    public ChannelSettingsState(ChannelForPlayer channel, ChannelGroupOptions primaryOption,
            ChannelGroupOptions secondaryOption) {
        this.channel = channel;
        this.primaryOption = primaryOption;
        this.secondaryOption = secondaryOption;
    }
}
