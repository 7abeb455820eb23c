package unnamed;

/**
 * Converts a value, either alone or with an emitter passed alongside.
 */
public interface Transformer {
    Object transform(Object value);
    Object transformWith(Emitter emitter, Object value);
}
