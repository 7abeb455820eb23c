/*
 * Bundles a match sequence, a predicate and the sendWhenMatch flag, and each iterator() call
 * builds a new FilteredIterator over this object, so no two traversals share an iterator.
 */
package unnamed;

import java.util.Iterator;

public final class FilteredIterable implements IterableSource {
    public final MatchSequence sequence;
    public final boolean sendWhenMatch;
    public final ResultFunction predicate;

    public FilteredIterable(MatchSequence matchSequence, boolean z, ResultFunction resultFunction) {
        this.sequence = matchSequence;
        this.sendWhenMatch = z;
        this.predicate = resultFunction;
    }

    @Override
    public final Iterator iterator() {
        return new FilteredIterator(this);
    }
}
