package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Walks a list by index from a start position, as the aspect-ratio screen looks up the display
 * mode of a tapped row's code in DisplayMode.MODE_KIND.
 */
public final class IndexedIterator implements Iterator {
    public final List list;
    public int cursor;

    public IndexedIterator(int start, List list) {
        this.cursor = start;
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return cursor < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(cursor++);
    }
}
