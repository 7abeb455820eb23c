package unnamed

/**
 * Joins the three streams of ChannelGroupRepository into the channel settings screen's state:
 * the channel, the options of the group it is shown in and those of the group it is linked to.
 */
class ChannelSettingsCombiner : suspend (Any?, Any?, Any?) -> Any? {
    override suspend fun invoke(channel: Any?, primaryOption: Any?, secondaryOption: Any?): Any? =
        ChannelSettingsState(
            channel as ChannelForPlayer?,
            primaryOption as ChannelGroupOptions?,
            secondaryOption as ChannelGroupOptions?,
        )
}
