/*
 * Flow collector that writes each emitted value, cast to PageResult, into the held
 * AtomicReference, so a value of another type throws ClassCastException. Equality and hashing are
 * delegated to the descriptor returned by getPresenter.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import java.util.concurrent.atomic.AtomicReference;

public final class SetterFunctionRef implements FlowCollector, DataSourceProvider {
    public final AtomicReference reference;

    public SetterFunctionRef(AtomicReference reference) {
        this.reference = reference;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof FlowCollector) || !(obj instanceof DataSourceProvider)) {
            return false;
        }
        return this.getPresenter().equals(((DataSourceProvider) obj).getPresenter());
    }

    @Override
    public final int hashCode() {
        return this.getPresenter().hashCode();
    }

    @Override
    public final MethodSignature getPresenter() {
        // Builds a fresh descriptor on each call naming AtomicReference.set bound to this
        // instance's reference; equals and hashCode rely on that descriptor's own equals and
        // hashCode.
        return new AdaptedFunctionRef(2, this.reference, AtomicReference.class, "set", "set(Ljava/lang/Object;)V", 4);
    }

    @Override
    public final Object emit(Object data, Continuation emitter) {
        PageResult value = (PageResult) data;
        this.reference.set(value);
        return UnitValue.INSTANCE;
    }
}
