package unnamed;

/**
 * Partial-bind payloads of the channel list: an item's expanded state changed (the diff callback),
 * or its play icon must follow the channel now playing (the activity, on a channel switch).
 */
public enum ChannelPayload {
    EXPANDED_STATE_CHANGED,
    UPDATE_PLAY_ICON
}
