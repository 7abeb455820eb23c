/*
 * Continuation that records the value it is resumed with and re-enters owner.resume with itself,
 * so the owner's suspending code continues from its stored label.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendCallContinuation extends ContinuationBase {
	public Object result;
	public int label;
	public final CoroutineOwner owner;

	public SuspendCallContinuation(CoroutineOwner owner, Continuation continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Sets the sign bit and leaves the low bits of label unchanged.
		this.label |= Integer.MIN_VALUE;
		return this.owner.resume(null, this);
	}
}
