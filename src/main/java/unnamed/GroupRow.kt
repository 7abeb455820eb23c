package unnamed

/**
 * One row of the guide's group list (ChannelGroupsFragment2): a playlist header, the favourites
 * or all-channels entry, or a channel group; data says which and whose. A header shows
 * groupLabel, a group row groupName. showExpander and expanded drive the header's arrow; a
 * click on a header flips expanded, a click on any other row opens its channels.
 */
data class GroupRow(
    @JvmField val data: ChannelGroupData,
    @JvmField val groupLabel: String,
    @JvmField val groupName: String,
    @JvmField val showExpander: Boolean,
    @JvmField val expanded: Boolean
)
