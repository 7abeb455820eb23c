/*
 * Mutable boxed long implementing Number and Comparable. Its equals and hashCode both depend on
 * value, so changing value while the object sits in a hash set or map makes it unreachable there.
 */
package unnamed;

public final class ComparableLong extends Number implements Comparable {
    public long value;

    @Override // java.lang.Number
    public double doubleValue() {
        return this.value;
    }

    @Override // java.lang.Number
    public float floatValue() {
        return (float) this.value;
    }

    @Override // java.lang.Number
    public int intValue() {
        // Narrowing keeps only the low 32 bits: 4294967297 becomes 1.
        return (int) this.value;
    }

    @Override // java.lang.Number
    public long longValue() {
        return this.value;
    }

    @Override
    public int compareTo(Object other) {
        // Any argument that isn't a ComparableLong throws ClassCastException.
        ComparableLong another = (ComparableLong) other;
        long current = this.value;
        long anotherValue = another.value;
        if (current == anotherValue) {
            return 0;
        }
        // Comparing rather than subtracting avoids overflow for values far apart.
        return current < anotherValue ? -1 : 1;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof ComparableLong) && this.value == ((ComparableLong) obj).value;
    }

    @Override
    public int hashCode() {
        long current = this.value;
        // Folds the high 32 bits into the low ones, the same mixing Long.hashCode uses.
        return (int) (current ^ (current >>> 32));
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
