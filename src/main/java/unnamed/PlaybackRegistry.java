package unnamed;

/**
 * The registry that {@link DependencyProvider} makes once and hands out.
 */
public final class PlaybackRegistry {
}
