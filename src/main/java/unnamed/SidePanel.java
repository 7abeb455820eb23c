package unnamed;

/**
 * The panel of the player's channel overlay that is open. The overlay dispatches keys, focus and
 * panel positions on the ordinal, so the order is fixed: none, groups, channels, programs, program
 * info.
 */
public enum SidePanel {
    HIDDEN,
    GROUPS,
    CHANNELS,
    PROGRAMS,
    PROGRAM_INFO;

    public final boolean isVisible() {
        return this != HIDDEN;
    }
}
