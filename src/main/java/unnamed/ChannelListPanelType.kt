package unnamed

/**
 * What the channel panel of the player host shows: the channel list, or the programmes of the
 * channel that plays (chosen when the player has a programme position to show them from).
 */
enum class ChannelListPanelType {
    CHANNELS,
    PROGRAMS,
}
