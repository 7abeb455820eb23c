package unnamed;

/**
 * A handler of Tink keys; BaseTinkHandler is its base, and its subclasses give what it does.
 */
public interface TinkHandler {
}
