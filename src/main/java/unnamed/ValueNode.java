/*
 * Doubly linked node that holds its value directly when kind is 0; for any other kind it holds a
 * WeakReference, which get() unwraps.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class ValueNode {
	public final int kind;
	public Object value;
	public ValueNode prev;
	public ValueNode next;

	public ValueNode(int kind) {
		this.kind = kind;
	}

	/**
	 * Links itself after prev, overwriting prev.next; a null prev throws.
	 */
	public ValueNode(ValueNode prev, int kind) {
		this.kind = kind;
		this.prev = prev;
		prev.next = this;
	}

	public final Object get() {
		switch (this.kind) {
			case 0:
				return value;
			default:
				return ((WeakReference)value).get();
		}
	}
}
