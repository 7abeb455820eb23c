/*
 * Holds one value chosen by type and passes it to the matching fetcher factory in create. Type 1
 * holds an EncoderContext and type 2 a BufferPool. Any other type uses one lazily created
 * SharedResources shared by all instances and resets type to 0.
 */
package unnamed;

public final class SwitchingFactory implements FactoryProvider {
    public static volatile SharedResources instance;
    public final Object value;
    public int type;

    public SwitchingFactory(int type) {
        this.type = type;
        switch(type){
            case 1 : {
                this.value = new EncoderContext();
                break;
            }
            case 2 : {
                this.value = new BufferPool((byte) 0, 5);
                break;
            }
            default : {
                // Any other type falls back to the lazily created shared instance.
                if (instance == null) {
                    // Double-checked locking on the volatile field creates SharedResources at most
                    // once across threads.
                    synchronized (SwitchingFactory.class) {
                        if (instance == null) {
                            instance = new SharedResources();
                        }
                    }
                }
                // Resetting to 0 sends create down the SharedResources branch. Left unchanged, an
                // unknown type would reach the default branch and cast to BufferPool.
                this.type = 0;
                this.value = instance;
                break;
            }
        }
    }

    public SwitchingFactory(SharedResources sharedResources) {
        this.type = 0;
        this.value = sharedResources;
    }

    @Override
    public final DataFetcherFactory create(ConnectionHolder connectionHolder) {
        // Casts follow type, so type must stay matched to the class of value; type is public and
        // not final.
        int i = this.type;
        Object obj = this.value;
        switch(i){
            case 0 : {
                return new FetcherFactory(3, (SharedResources) obj);
            }
            case 1 : {
                return new FetcherFactory(1, (EncoderContext) obj);
            }
            default : {
                // Reached for type 2, the only value outside 0 and 1 that the constructors leave
                // in place.
                return new PoolFetcherFactory((BufferPool) obj);
            }
        }
    }
}
