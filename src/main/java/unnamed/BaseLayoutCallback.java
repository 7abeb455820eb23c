package unnamed;

/**
 * The base of the layout callbacks, such as {@link ViewLayoutCallback}.
 */
public interface BaseLayoutCallback {
}
