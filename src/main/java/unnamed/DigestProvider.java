/*
 * Supplies a SlidingFragment set up as a non-phone, TV-mode layout whose content is a DigestImpl.
 */
package unnamed;

public final class DigestProvider extends SlidingFragment {
	public DigestProvider() {
	}

	@Override
	public final boolean isPhoneLayout() {
		return false;
	}

	@Override
	public final boolean isTvMode() {
		return true;
	}

	@Override
	public final ActivityHost createContentFragment() {
		// A new instance is created on each call.
		return new DigestImpl();
	}
}
