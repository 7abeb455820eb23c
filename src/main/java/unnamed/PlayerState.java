package unnamed;

/**
 * The player's state that the native bridge builds from the player view, its display mode and
 * four ids. Its callers read no member of it.
 */
public final class PlayerState {
}
