/*
 * Produces an iterator chosen by type. Type 0 walks an Object array, type 1 wraps the Iterator an
 * ObjectProvider returns, and any other type iterates a MatchSequence. The value must match its
 * type, or iterator() throws ClassCastException.
 */
package unnamed;

import java.util.Iterator;

public final class MultiIterable implements Iterable, Tag {
    public final int type;
    public final Object value;

    public MultiIterable(int type, Object fragment) {
        super();
        this.type = type;
        this.value = fragment;
    }

    @Override
    public final Iterator iterator() {
        int index = this.type;
        Object data = this.value;
        switch (index) {
            case 0:
                Object[] array = (Object[]) data;
                int mode = 1;
                Iterator iter = new ObjectArrayIterator(mode, array);
                return iter;
            case 1:
                ObjectProvider provider = (ObjectProvider) data;
                // getData is called again on each iterator() call rather than being cached.
                Object raw = provider.getData();
                Iterator listIter = (Iterator) raw;
                IteratorWrapper wrapper = new IteratorWrapper(listIter);
                return wrapper;
            default:
                MatchSequence seq = (MatchSequence) data;
                MatchIterator matcher = new MatchIterator(seq);
                return matcher;
        }
    }
}
