/*
 * Process-wide supplier whose get returns the pool of a PoolProvider built on a new PoolConstants.
 * reset only calls get on INSTANCE and discards the result.
 */
package unnamed;

public final class ProviderSingleton implements Supplier {

    public static final ProviderSingleton INSTANCE = new ProviderSingleton();
    public final PoolProvider provider;

    public ProviderSingleton() {
        PoolConstants poolConstants = new PoolConstants();
        this.provider = new PoolProvider(poolConstants);
    }

    public static void reset() {
        INSTANCE.get();
    }

    @Override
    public final PoolConstants get() {
        return (PoolConstants) this.provider.pool;
    }
}
