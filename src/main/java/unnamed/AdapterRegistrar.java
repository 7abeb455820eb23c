package unnamed;

/**
 * Takes the writer for one type (TypeAdapterRegistry keeps it); returns itself so that calls can be
 * chained.
 */
public interface AdapterRegistrar {
    AdapterRegistrar registerAdapter(Class type, Writer2 writer2);
}
