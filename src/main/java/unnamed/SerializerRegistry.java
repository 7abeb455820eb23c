/*
 * Static setup registers ObjectAdapter for this class and PayloadType in a new
 * TypeAdapterRegistry; DEFAULT_FLAGS is always zero.
 */
package unnamed;

public abstract class SerializerRegistry {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        TypeAdapterRegistry registry = new TypeAdapterRegistry();
        ObjectAdapter objectAdapter = ObjectAdapter.INSTANCE;
        registry.registerAdapter(SerializerRegistry.class, objectAdapter);
        registry.registerAdapter(PayloadType.class, objectAdapter);
    }
}
