/*
 * Maps classes to adapters in two tables that exclude each other: putting a class into one table
 * removes it from the other, so each class has at most one adapter. The constructor preloads
 * serializers for String, Boolean and Date, and registerAdapter returns this so calls can chain.
 */
package unnamed;

import java.util.Date;
import java.util.HashMap;

/*
 * Registry of type adapters.
 */
public final class TypeAdapterRegistry implements AdapterRegistrar {

    public static final FallbackAdapter DEFAULT_FALLBACK = new FallbackAdapter(0);
    public static final PrimitiveAdapter STRING_ADAPTER = new PrimitiveAdapter(0);
    public static final PrimitiveAdapter BOOLEAN_ADAPTER = new PrimitiveAdapter(1);
    public static final DateAdapter DATE_ADAPTER = new DateAdapter();

    public final HashMap deserializers = new HashMap<>();
    public final HashMap serializers = new HashMap<>();
    /**
     * Always the shared DEFAULT_FALLBACK instance.
     */
    public final FallbackAdapter fallbackAdapter = TypeAdapterRegistry.DEFAULT_FALLBACK;
    public boolean frozen = false;


    public TypeAdapterRegistry() {
        serializers.put(String.class, STRING_ADAPTER);
        deserializers.remove(String.class);
        serializers.put(Boolean.class, BOOLEAN_ADAPTER);
        deserializers.remove(Boolean.class);
        serializers.put(Date.class, DATE_ADAPTER);
        deserializers.remove(Date.class);
    }

    /**
     * Registering String.class here moves it from serializers to deserializers, replacing the
     * built-in string adapter.
     */
    public final AdapterRegistrar registerAdapter(Class type, Writer2 writer2) {
        deserializers.put(type, writer2);
        serializers.remove(type);
        return this;
    }
}
