package unnamed;

/**
 * The base of the payloads, such as the shared {@link EmptyPayload} instances.
 */
public abstract class PayloadBase {
}
