package unnamed;

/**
 * An event that a {@link Callback} receives.
 */
public class ProtoEvent {
}
