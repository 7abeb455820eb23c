package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

/**
 * A coroutine scope bound to a LifecycleObject, as AndroidX's lifecycleScope is to a Lifecycle:
 * SuspendQueryTask kind 10 registers it as the lifecycle's observer (or cancels its job when the
 * lifecycle is below INITIALIZED), and it cancels its job once the lifecycle is destroyed.
 */
public final class LifecycleBinding implements LifecycleEventObserver, CoroutineScope {
    public final LifecycleObject lifecycle;
    public final CoroutineContext coroutineContext;

    public LifecycleBinding(LifecycleObject lifecycle, CoroutineContext coroutineContext) {
        this.lifecycle = lifecycle;
        this.coroutineContext = coroutineContext;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (lifecycle.state.compareTo(Lifecycle.State.DESTROYED) <= 0) {
            lifecycle.removeObserver(this);
            JobKt.cancel(coroutineContext, null);
        }
    }
}
