/*
 * A ConstraintStatus that carries one int reason; equals, hashCode and toString depend only on
 * that value, so two instances with the same reason are equal and hash alike.
 */
package unnamed;

public final class ConstraintsNotMet extends ConstraintStatus {
    public final int reason;

    public ConstraintsNotMet(int i) {
        this.reason = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConstraintsNotMet)) {
            return false;
        }
        return this.reason == ((ConstraintsNotMet) obj).reason;
    }

    public final int hashCode() {
        return Integer.hashCode(this.reason);
    }

    public final String toString() {
        return "ConstraintsNotMet(reason=" + this.reason + ")";
    }
}
