package unnamed;

/**
 * The resources a {@link BaseDelegate} is made with; the delegate only keeps them.
 */
public class ResourceHolder {
}
