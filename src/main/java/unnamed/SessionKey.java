package unnamed;

public final class SessionKey extends BaseKey {
	
	
	@Override
	public final boolean equals(final Object obj) {
		return obj instanceof SessionKey && super.equals(obj);
	}
}
