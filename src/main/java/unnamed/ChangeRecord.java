/*
 * Holds one recorded list change: a type code, a payload and a start/end pair. toString labels the
 * codes 1 add, 2 remove, 4 update and 8 move.
 */
package unnamed;

public final class ChangeRecord {
    public int type;
    public Object payload;
    public int start;
    public int end;

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o instanceof ChangeRecord) {
            ChangeRecord other = (ChangeRecord) o;
            if (this.type != other.type)
                return false;
            // A one-step move equals its reverse even if payloads differ: a type-8 record with
            // start 3, end 4 equals one with start 4, end 3.
            if (this.type == 8 && Math.abs(this.end - this.start) == 1 && this.end == other.start && this.start == other.end)
                return true;

            if (this.end != other.end)
                return false;
            if (this.start != other.start)
                return false;
            if (payload != null ? !payload.equals(other.payload) : other.payload != null)
                return false;
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The payload is left out, so records that differ only in payload share a hash.
        int result = this.type;
        result = 31 * result + this.start;
        result = 31 * result + this.end;
        return result;
    }

    @Override
    public final String toString() {
        // The identity hash prefix tells apart instances that compare equal.
        return Integer.toHexString(System.identityHashCode(ChangeRecord.this)) + "["
                + (type != 1 ? (type != 2 ? (type != 4 ? (type != 8 ? "??" : "mv") : "up") : "rm") : "add")
                + ",s:" + this.start + "c:" + this.end + ",p:" + this.payload + "]";
    }
}
