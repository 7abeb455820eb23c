package unnamed;

import java.util.Iterator;

/**
 * How a splitter finds its separators: makes the iterator over the parts of a sequence.
 */
public interface CharIteratorFactory {
    Iterator createIterator(BufferedCipher splitter, CharSequence sequence);
}
