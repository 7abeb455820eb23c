package unnamed

/**
 * The channel list's current selection, held in ChannelGroupController.sortOrderFlow: the group
 * shown (saved under "channel_group"), whether its own group flags apply to the channel query
 * (mode) and the chosen entries, whose channel-id keys filter the channels. Each change stores a
 * new one, so the loaders built on the flow rebuild from it.
 */
data class PreferenceKey(
    @JvmField val group: ChannelGroupData,
    @JvmField val mode: Boolean,
    @JvmField val selection: Map<Long, Any?>
)
