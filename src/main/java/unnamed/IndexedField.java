/*
 * Pairs a name with an integer index and defines two string keys, the base-36 forms of 0 and 1
 * ("0" and "1"), set only after Defaults4 loads.
 */
package unnamed;

public final class IndexedField implements Describable {
    public final String name;
    public final int index;

    static {
        // Makes sure Defaults4 is initialized before the keys below
        String info = Defaults4.value;
    }

    public static final String indexKey = Integer.toString(0, 36);
    public static final String durationKey = Integer.toString(1, 36);

    public IndexedField(final int index, final String name) {
        this.name = name;
        this.index = index;
    }
}
