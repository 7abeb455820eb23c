/*
 * Wraps a StateSource so it can serve as a value provider and as a Flow, forwarding getValue and
 * collect to it. createStream hands back this same object for certain pairs of ints and otherwise
 * wraps it in a StreamSlice that carries the given context and both ints.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DelegatingFlow implements ValueProvider, Flow, SampleStreamFactory {
    public final StateSource delegate;
    private final FlowNode job;

    public DelegatingFlow(StateSource stateSource, LoggingFailureHandler loggingFailureHandler) {
        this.delegate = stateSource;
        this.job = loggingFailureHandler;
    }

    @Override
    public final Object getValue() {
        return this.delegate.getValue();
    }

    @Override
    public final Object collect(FlowCollector valueTransformer, Continuation emitter) {
        this.delegate.collect(valueTransformer, emitter);
        // Always reports suspension, whatever the delegate's collect returned.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Flow createStream(CoroutineContext transformable, int i, int i2) {
        // Returns this unchanged when i is 0, 1 or -2 with i2 of 2, or when i is 0 or -3 with i2
        // of 1; e.g. (-3, 2) matches neither and gets a new StreamSlice.
        if ((i >= 0 && i < 2) || i == -2) {
            if (i2 == 2) {
                return this;
            }
        }
        if ((i == 0 || i == -3) && i2 == 1) {
            return this;
        }
        return new StreamSlice(this, transformable, i, i2);
    }
}
