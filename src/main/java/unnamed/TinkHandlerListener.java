package unnamed;

/**
 * What a Tink handler is told; BaseTinkHandler is its base, and its subclasses give what it hears.
 */
public interface TinkHandlerListener {
}
