package unnamed;

/**
 * Declares no members, so implementing it adds no behaviour.
 */
public interface Marker {
}
