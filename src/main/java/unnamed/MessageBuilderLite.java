/*
 * Has the same shape as MessageBuilderFull: a builder that returns the message ProtoBuilderBase
 * holds and clones through duplicate().
 */
package unnamed;

public final class MessageBuilderLite extends ProtoBuilderBase implements ProtoOrBuilder {
    @Override
    public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite getMessage() {
        return this.message;
    }

    @Override
    public final Object clone() {
        return duplicate();
    }

    public MessageBuilderLite(com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite protoBase) {
        super(protoBase);
    }
}
