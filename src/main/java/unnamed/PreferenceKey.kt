package unnamed

/**
 * The channel list's current selection, held in ChannelGroupController.sortOrderFlow and saved
 * under "channel_group": the group shown, whether its own group flags apply to the channel query
 * (mode) and the chosen options, whose keys filter the channels. Each change of group or options
 * stores a new one, so the loaders built on the flow rebuild from it.
 */
data class PreferenceKey(
    @JvmField val group: ChannelGroupData,
    @JvmField val mode: Boolean,
    @JvmField val selection: Map<*, *>
)
