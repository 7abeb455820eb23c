/*
 * Shared supplier whose get returns the SerializerImpl held in its SafeLazy, created together with
 * the provider.
 */
package unnamed;

public final class SerializerProvider implements Supplier {
    public static final SerializerProvider INSTANCE = new SerializerProvider();
    public final SafeLazy lazyValue = new SafeLazy(new SerializerImpl());

    public SerializerProvider() {
    }

    @Override // unnamed.Supplier
    public final Object get() {
        return (SerializerImpl) this.lazyValue.value;
    }
}
