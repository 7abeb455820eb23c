package unnamed;

/**
 * A row of the player's channel list (MediaListAdapter): a channel (ChannelEntry) or a text row.
 */
public interface ChannelListItem {
}
