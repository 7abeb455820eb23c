/*
 * Wraps another FlowSource and forwards both calls to it, wrapping the collector in a LoadRequest
 * before passing it on and returning the wrapped source's descriptor unchanged.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

public final class FlowDelegate implements FlowSource {

    public final FlowSource delegate;

    public FlowDelegate(FlowSource flowSource) {
        this.delegate = flowSource;
    }

    @Override
    public final Object collect(SuspendFunction2 suspendFunction2, ContinuationBase continuation) {
        // The collector goes in as the LoadRequest's first argument, with null and 2 as the other
        // two.
        return this.delegate.collect(new LoadRequest(suspendFunction2, null, 2), continuation);
    }

    @Override
    public final Flow getDescriptor() {
        return this.delegate.getDescriptor();
    }
}
