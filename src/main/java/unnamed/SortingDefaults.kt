package unnamed

// The group's chosen channel sorting, DEFAULT where the group has no stored options.
object SortingDefaults {
    fun primarySorting(options: ChannelGroupOptions?): ChannelsSorting = options?.sorting ?: ChannelsSorting.DEFAULT
}
