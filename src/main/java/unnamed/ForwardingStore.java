package unnamed;

/**
 * Passes every emitted value straight to the delegate frame; settings are only reported back
 * through getSource.
 */
public final class ForwardingStore implements Emitter, CallerFrame {
	public final ContinuationFrame delegate;
	public final Transformable settings;

	public ForwardingStore(ContinuationFrame delegate, Transformable settings) {
		this.delegate = delegate;
		this.settings = settings;
	}

	@Override
	public final Transformable getSource() {
		return this.settings;
	}

	@Override
	public final CallerFrame getDelegate() {
		return this.delegate;
	}

	@Override
	public final void onNext(Object value) {
		this.delegate.onNext(value);
	}
}
