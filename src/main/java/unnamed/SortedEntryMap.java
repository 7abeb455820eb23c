package unnamed;

/**
 * The sorted map that holds {@link ComparableEntry} entries. An entry's value may be replaced
 * only while the map is mutable; once it is made immutable, a change throws.
 */
public class SortedEntryMap {
    public boolean isImmutable;

    public final void checkMutable() {
        if (isImmutable) {
            throw new UnsupportedOperationException();
        }
    }
}
