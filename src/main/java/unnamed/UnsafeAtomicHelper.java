/*
 * Does the field-level atomic steps of a pending future and its waiter nodes through
 * sun.misc.Unsafe. A static block first gets the Unsafe instance, falling back to a privileged
 * action if getUnsafe throws SecurityException, and then resolves the offsets of three
 * PendingFuture fields and two WaiterNode fields. The compare-and-swap methods act on those
 * offsets. clearHeadListeners and takeWaiters loop on them to swap in a tombstone and return the
 * prior chain.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

public final class UnsafeAtomicHelper extends DrawableChecker {

	public final static Unsafe unsafe;

	public final static long firstFieldOffset;
	public final static long secondFieldOffset;
	public final static long thirdFieldOffset;
	public final static long waiterThreadOffset;
	public final static long nextOffset;

	static {
		Unsafe temp;
		try {
			temp = Unsafe.getUnsafe();
		} catch (SecurityException e) {
			try {
				temp = (Unsafe) AccessController.doPrivileged(new UnsafeAccess());
			} catch (PrivilegedActionException e1) {
				Preconditions2.throwRuntimeWrapped("Could not initialize intrinsics", e1.getCause());
				throw null;
			}
		}
		try {
			firstFieldOffset = temp.objectFieldOffset(PendingFuture.class.getDeclaredField("\u1d54\u1d56\u1d79\u1d6b"));
			secondFieldOffset = temp.objectFieldOffset(PendingFuture.class.getDeclaredField("\u1d5c\u1d6a\u02be"));
			thirdFieldOffset = temp.objectFieldOffset(PendingFuture.class.getDeclaredField("\u02cc\u1d35"));
			waiterThreadOffset = temp.objectFieldOffset(WaiterNode.class.getDeclaredField("\u1d72\u1d76\u1d73\u02c8"));
			nextOffset = temp.objectFieldOffset(WaiterNode.class.getDeclaredField("\u02bd\u02c8\u02cb"));

			// The unsafe field is assigned only after all five offsets resolve, so a missing field
			// aborts class initialisation before it is set.
			unsafe = temp;
		} catch (NoSuchFieldException e) {
			Errors.propagateIfPossible(e);
			throw null;
		}
	}

	@Override
	public final boolean compareAndSetHead(
		PendingFuture pendingFuture,
		Object expect,
		Object update)
	{
		return UnsafeCas.compareAndSwapObject(
			unsafe,
			pendingFuture,
			thirdFieldOffset,
			expect,
			update);
	}

	@Override
	public final void setWaiterThread(WaiterNode waiter, Thread thread) {
		// A plain put with no compare, used for a waiter node's own thread slot.
		unsafe.putObject(waiter, waiterThreadOffset, thread);
	}

	@Override
	public final ListenerNode clearHeadListeners(PendingFuture future) {
		ListenerNode tombstone = ListenerNode.EMPTY;
		ListenerNode curr;
		// Retries until the CAS succeeds or the field already holds the EMPTY tombstone. The value
		// returned is the chain that was detached, or EMPTY if it had already been cleared.
		do {
			curr = future.ᵜᵪʾ;
		} while (tombstone != curr && !casListener(future, curr, tombstone));

		return curr;
	}

	@Override
	public final WaiterNode takeWaiters(PendingFuture future) {
		WaiterNode tombstone = WaiterNode.WAITER_NONE;
		WaiterNode wn;
		// The same retry pattern as clearHeadListeners, with WAITER_NONE as the tombstone. Once
		// the tombstone is in place, every later call returns WAITER_NONE.
		do {
			wn = future.ᵔᵖᵹᵫ;
		} while (tombstone != wn && !casWaiterNext(future, wn, tombstone));

		return wn;
	}

	@Override
	public final boolean casListener(
		PendingFuture future,
		ListenerNode expectedValue,
		ListenerNode newValue)
	{
		return UnsafeCasListener.compareAndSwapObject(
			unsafe,
			future,
			secondFieldOffset,
			expectedValue,
			newValue);
	}

	@Override
	public final void putNextWaiter(WaiterNode waiter, WaiterNode next) {
		// A plain write of a waiter's next link, with no compare.
		unsafe.putObject(waiter, nextOffset, next);
	}

	@Override
	public final boolean casWaiterNext(
		PendingFuture future,
		WaiterNode expectedValue,
		WaiterNode newValue)
	{
		return UnsafeCasWaiter.compareAndSwapObject(
			unsafe,
			future,
			firstFieldOffset,
			expectedValue,
			newValue);
	}
}
