package unnamed;

/**
 * A registrar of components; {@link EmptyRegistrar} registers none.
 */
public interface Registrar {
}
