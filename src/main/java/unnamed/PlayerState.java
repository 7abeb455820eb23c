package unnamed;

/**
 * The player's state that the native bridge builds from the player view, its display mode and
 * four ids. Its callers read no member of it.
 */
public final class PlayerState {
    /**
     * The kind of the player that plays now, 0 for none (1: the main screen's player, the one
     * BaseBrowseFragment asks about before it leaves for the account screen).
     */
    public static volatile int activeKind;

    /** Whether a player of this kind is the one in use. */
    public static boolean isActive(int kind) {
        return kind != 0 && activeKind == kind;
    }
}
