/*
 * Iterates one of four sources, chosen by kind, with one shared cursor: an IndexedSource by
 * position, an Object array, the keys of a LongSparseArray, or a ViewGroup's children. hasNext
 * compares the cursor with the source's size, and next reads at the cursor and then advances it.
 * Only the ViewGroup kind supports remove, which deletes the child that next returned last.
 */
package unnamed;

import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;

// kind: 0 indexed source, 1 array, 2 LongSparseArray keys, otherwise ViewGroup children.
public class MultiKindIterator implements Iterator, Tag {
    public final int kind;
    public final Object source;
    /**
     * Index of the element next will return; it starts at 0 and counts up.
     */
    public int cursor;

    public MultiKindIterator(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                if (this.cursor < ((IndexedSource) this.source).getCount()) {
                    return true;
                }
                break;
            case 1:
                if (this.cursor < ((Object[]) this.source).length) {
                    return true;
                }
                break;
            case 2:
                if (this.cursor < ((LongSparseArray) this.source).size()) {
                    return true;
                }
                break;
            default:
                if (this.cursor < ((ViewGroup) this.source).getChildCount()) {
                    return true;
                }
        }

        return false;
    }

    @Override
    public final Object next() {
        Object element;
        View child;
        switch (this.kind) {
            case 0:
                // Exhaustion is checked first; Log2.noSuchElement is called, and null is returned
                // if that call returns.
                if (this.hasNext()) {
                    element = ((IndexedSource) this.source).get(this.cursor++);
                } else {
                    Log2.noSuchElement();
                    element = null;
                }

                return element;
            case 1:
                try {
                    // The index is read and then the cursor advances; on overflow the increment is
                    // undone. With length 2 and cursor 2, the read at 2 fails and the cursor goes
                    // back to 2 before NoSuchElementException is thrown.
                    return ((Object[]) this.source)[this.cursor++];
                } catch (ArrayIndexOutOfBoundsException e) {
                    this.cursor--;
                    throw new NoSuchElementException(e.getMessage());
                }
            case 2:
                // The position is not checked against size here; the key is returned boxed as a
                // Long.
                long key = ((LongSparseArray) this.source).keyAt(this.cursor++);
                return key;
            default:
                // getChildAt returns null past the last child, but the cursor has already advanced
                // by then.
                child = ((ViewGroup) this.source).getChildAt(this.cursor++);
                if (child != null) {
                    return child;
                }

                Log2.indexOutOfBounds();
                return null;
        }
    }

    @Override
    public final void remove() {
        String message;
        switch (this.kind) {
            case 0:
                message = "Operation is not supported for read-only collection";
                throw new UnsupportedOperationException(message);
            case 1:
                message = "Operation is not supported for read-only collection";
                throw new UnsupportedOperationException(message);
            case 2:
                message = "Operation is not supported for read-only collection";
                throw new UnsupportedOperationException(message);
            // Pre-decrementing targets the child last returned and steps the cursor back so the
            // shifted siblings aren't skipped. After next returned child 0, the cursor is 1;
            // remove deletes index 0, the cursor becomes 0, and the former child 1 comes next.
            default:
                ((ViewGroup) this.source).removeViewAt(--this.cursor);
        }
    }
}
