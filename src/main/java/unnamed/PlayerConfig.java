package unnamed;

/**
 * The settings a caller of {@link PlayerHelper#createPlayer} hands to the player's renderers.
 * No member of it is read yet.
 */
public interface PlayerConfig {
}
