/*
 * Reads the start and end of the range entry at the inherited position, from one of two backing
 * sources chosen by which constructor ran. Kind 0 wraps a LongSource: start comes from get and end
 * from getOffset. Kind 1 wraps an ArraySource: start comes from its values array and end is that
 * start plus valueAt at the same index.
 */
package unnamed;

public final class LongRangeView extends LongRangeBase {
    public final Object source;
    /**
     * 0 means source is a LongSource and 1 means an ArraySource; the casts in getStart and getEnd
     * depend on this pairing.
     */
    public final int kind;

    public LongRangeView(LongSource longSource, long j, long j2) {
        super(j, j2);
        this.kind = 0;
        this.source = longSource;
    }

    @Override
    public final long getStart() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0: {
                // Called before position is read, on every access.
                checkIndex();
                long index = this.position;
                return ((LongSource) obj).get(index);
            }
            default: {
                checkIndex();
                long index = this.position;
                int i2 = (int)index;
                return ((ArraySource)obj).values[i2];
            }
        }
    }

    @Override
    public final long getEnd() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0: {
                checkIndex();
                long index = this.position;
                LongSource longSource = (LongSource)obj;
                return longSource.getOffset(index);
            }
            default: {
                // getStart already calls checkIndex, so this branch needs no separate call.
                long start = getStart();
                ArraySource arraySource = (ArraySource)obj;
                long l = this.position;
                int i2 = (int)l;
                long offset = arraySource.valueAt(i2);
                // For example, start 100 and valueAt 20 give an end of 120.
                long l2 = start + offset;
                return l2;
            }
        }
    }

    public LongRangeView(ArraySource arraySource, int i) {
        // The range runs from the given index i up to the array's last index, length - 1.
        super(i, arraySource.length - 1);
        this.kind = 1;
        this.source = arraySource;
    }
}
