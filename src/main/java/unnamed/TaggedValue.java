/*
 * Immutable pairing of an int index with any value, null included.
 */
package unnamed;

public final class TaggedValue {
    public final int index;
    public final Object value;

    public TaggedValue(int i, Object obj) {
        this.value = obj;
        this.index = i;
    }
}
