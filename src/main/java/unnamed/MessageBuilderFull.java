/*
 * A builder for Tink protobuf-lite messages that exposes the message held by ProtoBuilderBase and
 * clones by duplicating itself. EncryptionParams.newBuilder and its builder request both create
 * one.
 */
package unnamed;

public final class MessageBuilderFull extends ProtoBuilderBase implements ProtoOrBuilder {
    @Override
    public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite getMessage() {
        return this.message;
    }

    @Override
    public final Object clone() {
        return duplicate();
    }

    public MessageBuilderFull(com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite protoBase) {
        super(protoBase);
    }
}
