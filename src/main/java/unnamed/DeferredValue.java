package unnamed;

public final class DeferredValue extends ContinuationBase {
	public final RemoteClient owner;
	public int flags;
	public String label;
	public Object value;

	public DeferredValue(RemoteClient owner, ContinuationBase parent) {
		super(parent);
		this.owner = owner;
	}

	/**
	 * Stores the result first so the re-entered request can read it from this object.
	 */
	@Override
	public final Object invokeSuspend(Object result) {
		value = result;
		// set the sign bit before calling back into the suspended request
		flags |= 0x80000000;
		return owner.request(0L, null, null, this);
	}
}
