/*
 * Wraps an upstream flow. Each collect makes a fresh ResultHolder2, sets its state to
 * LoadStates.NULL_STATE and gives it, with the downstream collector, to a RepositoryImpl that
 * collects the upstream.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlowWrapper implements Flow {
    public final Flow upstream;
    public FlowWrapper(Flow upstream) {
        this.upstream = upstream;
    }
    @Override
    public final Object collect(FlowCollector transform, Continuation emitter) {
        ResultHolder2 resultHolder = new ResultHolder2(0);
        resultHolder.state = LoadStates.NULL_STATE;
        RepositoryImpl collector = new RepositoryImpl(this, resultHolder, transform);
        Object result = upstream.collect(collector, emitter);
        // Returns COROUTINE_SUSPENDED unchanged so the caller suspends. Any other result completes
        // with Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
    }
}
