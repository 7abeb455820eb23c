package unnamed;

/**
 * Adds only constructors. The size form passes straight to Completer.
 */
public class ValueHolder extends Completer {
	public ValueHolder() {
		super();
	}

	public ValueHolder(int size) {
		super(size);
	}
}
