/*
 * Exposes the items of the PagedHolder behind a MappedCollectionView as an indexed list, and
 * passes size and unmodifiability straight to that view.
 */
package unnamed;

public final class PagedList extends Defaults3 {
    public final MappedCollectionView source;

    public PagedList(MappedCollectionView mappedCollectionView) {
        super();
        this.source = mappedCollectionView;
    }

    @Override
    public final Object get(int i) {
        Object obj;
        // Kind 0 returns a new CountedEntry for index i over the multiset, and any other kind
        // returns the stored element itself; both check i against the multiset's size first.
        switch (this.source.kind) {
            case 0:
                Multiset multiset = ((PagedHolder) this.source.source).items;
                MediaChecks.checkElementIndex(i, multiset.size);
                obj = new CountedEntry(multiset, i);
                break;
            default:
                Multiset multiset2 = ((PagedHolder) this.source.source).items;
                MediaChecks.checkElementIndex(i, multiset2.size);
                obj = multiset2.elements[i];
                break;
        }
        return obj;
    }

    @Override
    public final int size() {
        return this.source.size();
    }

    @Override
    public final boolean isUnmodifiable() {
        return this.source.isUnmodifiable();
    }
}
