/*
 * Wraps a possibly null String with equality and hashing by content; EMPTY is the instance
 * wrapping null.
 */
package unnamed;

import java.util.Arrays;

public final class WrappedString implements ConstantsHolder {
    public static final WrappedString EMPTY = new WrappedString(null);
    public final String value;
    public WrappedString(String str) {
        this.value = str;
    }
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof WrappedString)) return false;
        WrappedString other = (WrappedString) obj;
        return LazyFactory.areEqual(this.value, other.value);
    }
    @Override
    public final int hashCode() {
        // Hashing a one-element array gives 31 plus the string's hash, or exactly 31 for a null
        // value such as EMPTY's.
        return Arrays.hashCode(new Object[]{this.value});
    }
}
