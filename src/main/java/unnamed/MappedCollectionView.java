/*
 * Collection view over a PagedHolder entry source, chosen by kind as either counted entries or
 * distinct elements. Membership, size and hashing consult the source directly, while iteration and
 * array copying go through asList(), and entries() wraps this view in a PagedList. Only the
 * counted-entry view reports itself as modifiable.
 */
package unnamed;

public final class MappedCollectionView extends Ids {
    // 0: view of counted entries, otherwise: view of distinct elements
    public final int kind;
    public final EntrySource source;

    public MappedCollectionView(EntrySource entrySource, int i) {
        super();
        this.kind = i;
        this.source = entrySource;
    }

    @Override
    public final boolean contains(Object obj) {
        int i = this.kind;
        EntrySource entrySource = this.source;
        switch (i) {
            case 0:
                // A counted entry belongs only if its count is positive and equals the source's
                // current count for that element; e.g. (x, 2) matches when x occurs twice, but (x,
                // 0) never does.
                if (obj instanceof CountedEntry) {
                    CountedEntry countedEntry = (CountedEntry) obj;
                    if (countedEntry.getCount() > 0 && ((PagedHolder) entrySource).counts.countOf(countedEntry.element) == countedEntry.getCount()) {
                        break;
                    }
                }
                return false;
            default:
                return ((PagedHolder) entrySource).contains(obj);
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = this.kind;
        EntrySource entrySource = this.source;
        switch (i) {
            case 0:
                // The counted-entry view hashes like its source.
                return entrySource.hashCode();
            default:
                return super.hashCode();
        }
    }

    @Override
    public final boolean isUnmodifiable() {
        switch (this.kind) {
            case 0:
                return false;
            default:
                return true;
        }
    }

    @Override
    public final ReadOnlyIterator listIterator2() {
        return asList().listIterator(0);
    }

    @Override
    public final int size() {
        int i = this.kind;
        EntrySource entrySource = this.source;
        switch (i) {
            case 0:
                // There is one counted entry per distinct key, so the key set size is the entry
                // count.
                return entrySource.keySet().size();
            default:
                return ((PagedHolder) entrySource).counts.size;
        }
    }

    @Override
    public final int toArray(int i, Object[] objArr) {
        return asList().toArray(i, objArr);
    }

    @Override
    public final Defaults3 entries() {
        return new PagedList(this);
    }
}
