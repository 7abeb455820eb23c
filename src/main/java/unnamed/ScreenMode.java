package unnamed;

/**
 * What the TV guide's channel list is being used for. In NORMAL it is the guide; the other modes
 * edit the channels of the shown group, and each of MANAGE_FAVORITES to SELECT_CHANNELS shows a dot
 * per row that tells the channel's state in that mode (the rows switch on the ordinal, so the order
 * is fixed).
 */
public enum ScreenMode {
    NORMAL,
    MANAGE_POSITIONS,
    MANAGE_FAVORITES,
    MANAGE_VISIBILITY,
    MANAGE_BLOCKED,
    SELECT_CHANNELS,
    ASSIGN_EPG
}
