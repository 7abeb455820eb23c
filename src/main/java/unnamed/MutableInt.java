/*
 * Number whose int value is public and can be changed. Equality, hashing and ordering all use that
 * value.
 */
package unnamed;

public final class MutableInt extends Number implements Comparable {
    /**
     * equals and hashCode both read this field, so changing the value changes the object's hash.
     */
    public int value;

    @Override // java.lang.Number
    public final double doubleValue() {
        return this.value;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return (obj instanceof MutableInt) && this.value == ((MutableInt) obj).value;
    }

    @Override // java.lang.Number
    public final float floatValue() {
        return this.value;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.value;
    }

    @Override // java.lang.Number
    public final int intValue() {
        return this.value;
    }

    @Override // java.lang.Number
    public final long longValue() {
        return this.value;
    }

    @Override // java.lang.Object
    public final String toString() {
        return String.valueOf(this.value);
    }

    @Override
    public final int compareTo(Object obj) {
        // The cast throws ClassCastException for any argument that is not a MutableInt. Comparing
        // the values instead of subtracting them avoids overflow, so MIN_VALUE against 1 gives -1.
        int i = ((MutableInt) obj).value;
        int i2 = this.value;
        if (i2 == i) {
            return 0;
        }
        return i2 < i ? -1 : 1;
    }
}
