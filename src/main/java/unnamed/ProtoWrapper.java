/*
 * Thin wrapper over a Tink-shaded GeneratedMessageLite: clone delegates to copyInstance, and the
 * default instance it reports is the message it wraps.
 */
package unnamed;

public final class ProtoWrapper extends AbstractProtoMessage implements ProtoMessageOrBuilder {
    public ProtoWrapper(com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite instance) {
        super(instance);
    }

    @Override
    public final Object clone() {
        return copyInstance();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite getDefaultInstance() {
        return this.message;
    }
}
