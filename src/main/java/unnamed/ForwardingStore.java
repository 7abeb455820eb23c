package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Passes every emitted value straight to the delegate frame; settings are only reported back
 * through getContext.
 */
public final class ForwardingStore implements Continuation, CallerFrame {
	public final ContinuationFrame delegate;
	public final CoroutineContext settings;

	public ForwardingStore(ContinuationFrame delegate, CoroutineContext settings) {
		this.delegate = delegate;
		this.settings = settings;
	}

	@Override
	public final CoroutineContext getContext() {
		return this.settings;
	}

	@Override
	public final CallerFrame getDelegate() {
		return this.delegate;
	}

	@Override
	public final void resumeWith(Object value) {
		this.delegate.resumeWith(value);
	}
}
