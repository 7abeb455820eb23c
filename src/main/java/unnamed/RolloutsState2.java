/*
 * Holds a set of rollout assignments. Equality, hash code and text form all derive from that set
 * alone, so two instances holding equal sets are interchangeable as map keys.
 */
package unnamed;

import java.util.HashSet;

public final class RolloutsState2 {
	public RolloutsState2(
			HashSet rolloutAssignments) {
		this.rolloutAssignments = rolloutAssignments;
	}

	public final HashSet rolloutAssignments;

	@Override
	public final boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof RolloutsState2) {
			final RolloutsState2 other = (RolloutsState2) o;
			return this.rolloutAssignments.equals(other.rolloutAssignments);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return 0xf4243 ^ rolloutAssignments.hashCode();
	}

	@Override
	public final String toString() {
		return "RolloutsState{" + "rolloutAssignments=" + rolloutAssignments + "}";
	}
}
