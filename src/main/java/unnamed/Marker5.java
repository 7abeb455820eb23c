package unnamed;

/**
 * Marker interface without members.
 */
public interface Marker5 {
}
