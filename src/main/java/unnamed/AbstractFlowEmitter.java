/*
 * Flow stage that keeps an upstream Flow and passes the context, capacity and overflow settings to
 * FlowBase. Subclasses produce values through emitSuspend. When collect runs in state -3, it joins
 * the collector's context with this stage's context. If the joined context is unchanged,
 * emitSuspend runs directly; if only the interceptor matches, the work goes through
 * JsonTarget.dispatch; every other case falls back to FlowBase.collect. Both collect and emit pass
 * COROUTINE_SUSPENDED through when the inner call suspends, and return UnitValue otherwise.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class AbstractFlowEmitter extends FlowBase {
    public final Flow upstream;

    public AbstractFlowEmitter(Flow upstream, CoroutineContext context, int capacity, int overflow) {
        super(context, capacity, overflow);
        this.upstream = upstream;
    }

    @Override
    public final String toString() {
        // The upstream comes first, so the text reads from source to this stage.
        return this.upstream + " -> " + super.toString();
    }

    @Override
    public final Object collect(FlowCollector emitter, Continuation continuation) {
        int i = this.state;
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (i == -3) {
            CoroutineContext transformable2 = continuation.getContext();
            Boolean initial = Boolean.FALSE;
            ElementFold elementFold = new ElementFold(3);
            CoroutineContext transformable = this.context;
            CoroutineContext transformable3;
            // A boolean fold over this stage's context decides how the two contexts are joined: a
            // plain plus when the fold yields false, DelayUtils.merge otherwise.
            if (!(Boolean) transformable.fold(initial, elementFold)) {
                transformable3 = transformable2.plus(transformable);
            } else {
                transformable3 = DelayUtils.merge(transformable2, transformable, false);
            }
            // If joining adds nothing to the collector's context, no switch is needed and
            // emitSuspend runs on the caller's continuation.
            if (Equality.areEqual(transformable3, transformable2)) {
                Object emitSuspend = emitSuspend(emitter, continuation);
                if (emitSuspend == obj) {
                    return emitSuspend;
                }
                return UnitValue.INSTANCE;
            }
            ContinuationInterceptor.Key converters = ContinuationInterceptor.Key;
            // Only the interceptor element matches. The code runs in the new context and wraps the
            // emitter in SuspendOwner, unless it is already an AttributeTransformer or
            // ChainTransformer.
            if (Equality.areEqual(transformable3.get(converters), transformable2.get(converters))) {
                CoroutineContext target = continuation.getContext();
                FlowCollector wrapped = !(emitter instanceof AttributeTransformer) && !(emitter instanceof ChainTransformer)
                        ? new SuspendOwner(emitter, target) : emitter;
                BackupRestoreCoroutine scope = new BackupRestoreCoroutine(this, null, 8);
                Object scoped = JsonTarget.dispatch(transformable3, wrapped,
                        transformable3.fold(0, ThreadContextUtils.threadLocalKey), scope, continuation);
                if (scoped == obj) {
                    return scoped;
                }
                return UnitValue.INSTANCE;
            }
        }
        // Reached when the state is not -3 or when the interceptors differ.
        Object collected = super.collect(emitter, continuation);
        if (collected == obj) {
            return collected;
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object emit(Attribute attribute, Continuation uCont) {
        // Wraps the single Attribute in an AttributeTransformer collector and hands it to the
        // subclass's emitSuspend.
        Object emitSuspend = emitSuspend(new AttributeTransformer(attribute), uCont);
        if (emitSuspend == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return emitSuspend;
        }
        return UnitValue.INSTANCE;
    }

    public abstract Object emitSuspend(FlowCollector emitter, Continuation continuation);
}
