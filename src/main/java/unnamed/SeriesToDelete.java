/*
 * An immutable value pairing an id with a deletion time; two instances are equal only when both
 * longs match, and hashCode agrees with that.
 */
package unnamed;

public final class SeriesToDelete {
    public final long id;
    public final long deletedTime;

    public SeriesToDelete(long j, long j2) {
        this.id = j;
        this.deletedTime = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeriesToDelete)) {
            return false;
        }
        SeriesToDelete seriesToDelete1 = (SeriesToDelete) obj;
        if (this.id != seriesToDelete1.id) {

            return false;
        }
        return this.deletedTime == seriesToDelete1.deletedTime;
    }

    @Override
    public final int hashCode() {
        // Each long is folded to an int by XORing its high and low halves, then combined as
        // 31*h(id)+h(deletedTime); id=1 and deletedTime=2 give 31+2=33.
        long j = this.id;
        long j2 = this.deletedTime;
        return (((int) (j ^ (j >>> 32))) * 31) + ((int) (j2 ^ (j2 >>> 32)));
    }

    @Override
    public final String toString() {
        return "SeriesToDelete(id=" + this.id + ", deletedTime=" + this.deletedTime + ")";
    }
}
