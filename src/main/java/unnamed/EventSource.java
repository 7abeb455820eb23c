package unnamed;

/**
 * A source of events, as {@link ConfigHolder3} holds one.
 */
public interface EventSource {
}
