/*
 * Iterates the items picked by a packed bit mask over an IndexedSource. Positions below
 * summary.prefixCount() come from the summary and the rest from overflow, offset by that count.
 * The constructor unpacks the first position, and each next() reads and casts the current item,
 * then steps to the next set bit or ends with -1.
 */
package unnamed;

import java.util.Iterator;

public final class BitSetIterator implements Iterator {
    public final IndexedSource source;
    public final IdentifierKey elements;
    public int index;

    /**
     * Bit k stands for position index + 1 + k. With index 3 and bits 0b100, next yields item 3,
     * then shifts by 3 and yields 6, then ends.
     */
    public int bits;

    public BitSetIterator(IndexedSource source, IdentifierKey elements, int index) {
        this.source = source;
        this.elements = elements;
        // Low five bits hold the first index, the rest the remaining set bits.
        bits = index >>> (this.index = index & 0x1f) + 5;
    }

    @Override
    public final boolean hasNext() {
        return index >= 0;
    }

    @Override
    public final Object next() {
        int i = index;
        IndexedSource source = this.source;
        ChannelSortingSummary summary = source.summary;
        int prefixCount = summary.prefixCount();
        Object element = (i >= prefixCount) ? source.overflow.itemAt(i - prefixCount) : summary.itemAt(i);

        Object next = elements.type.cast(element);
        if (bits != 0) {
            int trailingZeros = Integer.numberOfTrailingZeros(bits) + 1;
            bits >>>= trailingZeros;
            index += trailingZeros;
        } else {
            index = -1;
        }
        return next;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
