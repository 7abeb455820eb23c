package unnamed;

/**
 * Adds constructors and a post from worker threads. The size form passes straight to Completer.
 */
public class ValueHolder extends Completer {
	public ValueHolder() {
		super();
	}

	public ValueHolder(int size) {
		super(size);
	}

	/** The library's postValue, open to the view models that hold this. */
	@Override
	public void postValue(Object value) {
		super.postValue(value);
	}

	/** Hands the value to the main thread from a worker (the library's postValue). */
	public void emit(Object value) {
		postValue(value);
	}
}
