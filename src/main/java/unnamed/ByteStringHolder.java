/*
 * Wraps a protobuf-lite message given to the AbstractMessageLite parent; getByteString returns
 * that stored value as is, and clone delegates to cloneInternal.
 */
package unnamed;

public final class ByteStringHolder extends AbstractMessageLite
        implements MessageOwner {

    public ByteStringHolder(com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite message) {
        super(message);
    }

    @Override
    public final Object clone() {
        return this.cloneInternal();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite getByteString() {
        return this.value;
    }
}
