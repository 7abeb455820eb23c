package unnamed;

import java.io.IOException;

/**
 * A value read from a packet in three passes, always in this order: the preamble, the entity
 * itself, then the deferred (referenced) parts.
 */
public interface Unmarshallable {
    /** The preamble. */
    void skipFields(TaggedHolder in) throws IOException;

    /** The entity. */
    void readFields(TaggedHolder in) throws IOException;

    /** The deferred parts. */
    void writeFields(TaggedHolder in) throws IOException;
}
