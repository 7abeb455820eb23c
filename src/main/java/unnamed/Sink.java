package unnamed;

/**
 * Receives one metadata value under its key's identifier, as IdentifierKey emits it.
 */
public interface Sink {
    void accept(Object value, String identifier);
}
