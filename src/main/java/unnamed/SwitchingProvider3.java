/*
 * Provider that, on each get, builds one of three objects chosen by id. It combines the value held
 * in the ValueHolder3 with the value fetched from the GroupListener. Case 0 creates a store
 * through StoreFactory from a Context and a CoroutineContext. Case 1 creates a FetcherClient from
 * a Context and a DataFetcher. Any other id creates a CombinedSource.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import android.content.Context;

public final class SwitchingProvider3 implements ValueProvider {
    public final GroupListener factory;

    public final ValueHolder3 provider;

    public final int id;

    /**
     * The two-argument constructor always selects id 2, which is the CombinedSource branch.
     */
    public SwitchingProvider3(GroupListener factoryProvider, ValueHolder3 id) {
        this.id = 2;
        this.factory = factoryProvider;
        this.provider = id;
    }

    /**
     * Here the int parameter named factory selects the branch, and the ValueHolder3 named id
     * supplies the held value.
     */
    public SwitchingProvider3(ValueHolder3 id, GroupListener factoryProvider, int factory) {
        this.id = factory;
        this.provider = id;
        this.factory = factoryProvider;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                {
                    // In cases 0 and 1 the held value must be a Context; otherwise the cast throws
                    // ClassCastException.
                    Context context = (Context) this.provider.value;
                    CoroutineContext database = (CoroutineContext) this.factory.get();
                    return StoreFactory.create(DecoderContext.DEFAULT,
                            new TypedWrapper(20, new IndexedFunction(14)), IntRanges.of(database),
                            new IndexedProvider(context, 0));
                }
            case 1:
                {
                    Context context = (Context) this.provider.value;
                    DataFetcher json = (DataFetcher) this.factory.get();
                    return new FetcherClient(context, json);
                }
            default:
                {
                    SourceFactory sourceFactory = (SourceFactory) this.factory.get();
                    // In the default branch the held value must instead be a CoroutineContext, so
                    // one holder type cannot serve every id.
                    CoroutineContext transformable = (CoroutineContext) this.provider.value;
                    return new CombinedSource(sourceFactory, transformable);
                }
        }
    }
}
