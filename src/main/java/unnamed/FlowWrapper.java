package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlowWrapper implements ResultCallback8 {
    public final ResultCallback8 upstream;
    public FlowWrapper(ResultCallback8 upstream) {
        this.upstream = upstream;
    }
    @Override
    public final Object onResult(ValueTransformer transform, Emitter emitter) {
        ResultHolder2 resultHolder = new ResultHolder2(0);
        // The holder starts at NULL_STATE before upstream delivers anything.
        resultHolder.state = LoadStates.NULL_STATE;
        RepositoryImpl collector = new RepositoryImpl(this, resultHolder, transform);
        Object result = upstream.onResult(collector, emitter);
        // A suspension from upstream is passed through. Any other completion reports Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
    }
}
