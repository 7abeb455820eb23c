package unnamed;

/**
 * Which part of the recordings screen has the focus: the dates sidebar or the recordings grid.
 */
public enum UiMode {
    DATES,
    RECORDINGS
}
