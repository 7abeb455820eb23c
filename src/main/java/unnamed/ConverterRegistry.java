/*
 * On class initialization, registers DefaultConverter.INSTANCE for both ConverterRegistry and
 * ConverterTarget, and wraps that registry in the shared converters TypedWrapper.
 */
package unnamed;

public abstract class ConverterRegistry {
    static {
        TypeAdapterRegistry registry = new TypeAdapterRegistry();
        registry.registerAdapter(ConverterRegistry.class, DefaultConverter.INSTANCE);
        registry.registerAdapter(ConverterTarget.class, DefaultConverter.INSTANCE);
        converters = new TypedWrapper(4, registry);
    }
    public static final TypedWrapper converters;
}
