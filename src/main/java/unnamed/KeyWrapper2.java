/*
 * Base for typed wrappers that pair a BaseScreenFactory with a subclass-supplied key. Two wrappers
 * are equal only when they have the same concrete class, the same factory instance and equal keys.
 */
package unnamed;

public abstract class KeyWrapper2 {
	public final BaseScreenFactory key;

	public KeyWrapper2(BaseScreenFactory key) {
		this.key = key;
	}

	public abstract Object getKey();

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null || getClass() != other.getClass()) {
			return false;
		}
		KeyWrapper2 that = (KeyWrapper2) other;
		// Factories are compared by identity, not equals.
		if (key != that.key) {
			return false;
		}
		if (getKey() != null) {
			return getKey().equals(that.getKey());
		} else {
			return that.getKey() == null;
		}
	}

	@Override
	public final int hashCode() {
		// Uses only the factory's hash, which stays consistent with equals because equal wrappers
		// share the same factory instance.
		return key.hash;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + keyText() + "]";
	}

	public String keyText() {
		if (getKey() != null) {
			return getKey().toString();
		} else {
			return null;
		}
	}
}
