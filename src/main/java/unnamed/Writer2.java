package unnamed;

import java.io.IOException;

/**
 * Writes one kind of value as named fields. The registry picks the writer by the value's class
 * and hands it the value and the ValueWriter to write into.
 */
public interface Writer2 {
    void encode(Object value, Object context) throws IOException;
}
