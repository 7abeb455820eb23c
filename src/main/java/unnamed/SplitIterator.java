package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The pieces of one string a BufferedCipher (a splitter) cuts: separators come from the strategy
 * (TypedWrapper2 kind 26: kind 0 any char its matcher matches, kind 1 its separator string); empty pieces are left out when
 * the splitter's forEncryption (omit empty strings) is set, and bufferLength caps the count, the
 * last piece keeping the rest of the string.
 */
public final class SplitIterator implements Iterator {
    public final Object strategy;
    public final CharSequence toSplit;
    public final boolean omitEmptyStrings;
    public final int kind;
    public int offset;
    public int limit;
    public String next;

    public SplitIterator(Object strategy, BufferedCipher splitter, CharSequence toSplit, int kind) {
        this.strategy = strategy;
        this.toSplit = toSplit;
        this.omitEmptyStrings = splitter.forEncryption;
        this.limit = splitter.bufferLength;
        this.kind = kind;
    }

    /** Where the next separator at or after start begins, or -1. */
    public int separatorStart(int start) {
        if (kind == 1) {
            return toSplit.toString().indexOf((String) ((TypedWrapper2) this.strategy).value, start);
        }
        SingleCharMatcher matcher = (SingleCharMatcher) ((TypedWrapper2) this.strategy).value;
        for (int i = start; i < toSplit.length(); i++) {
            if (matcher.matches(toSplit.charAt(i))) {
                return i;
            }
        }
        return -1;
    }

    public int separatorEnd(int separatorPosition) {
        return separatorPosition + (kind == 1 ? ((String) ((TypedWrapper2) this.strategy).value).length() : 1);
    }

    public String computeNext() {
        int nextStart = offset;
        while (offset != -1) {
            int start = nextStart;
            int end;
            int separatorPosition = separatorStart(offset);
            if (separatorPosition == -1) {
                end = toSplit.length();
                offset = -1;
            } else {
                end = separatorPosition;
                offset = separatorEnd(separatorPosition);
            }
            if (offset == nextStart) {
                // An empty separator match: step over one char so the search moves on.
                offset++;
                if (offset > toSplit.length()) {
                    offset = -1;
                }
                continue;
            }
            if (omitEmptyStrings && start == end) {
                nextStart = offset;
                continue;
            }
            if (limit == 1) {
                end = toSplit.length();
                offset = -1;
            } else {
                limit--;
            }
            return toSplit.subSequence(start, end).toString();
        }
        return null;
    }

    @Override
    public boolean hasNext() {
        if (next == null && offset != -1) {
            next = computeNext();
        }
        return next != null;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        String result = next;
        next = null;
        return result;
    }
}
