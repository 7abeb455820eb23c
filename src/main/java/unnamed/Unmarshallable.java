package unnamed;

import java.io.IOException;

/**
 * A value read from a packet in three passes: the preamble, the entity itself, then the deferred
 * (referenced) parts, always in that order.
 */
public interface Unmarshallable {
    void visitFirst(TaggedHolder in) throws IOException;

    void visitSecond(TaggedHolder in) throws IOException;

    void visitThird(TaggedHolder in) throws IOException;
}
