package unnamed;

public final class ProtoWrapper extends AbstractProtoMessage implements ProtoMessageOrBuilder {
    public ProtoWrapper(com.google.crypto.tink.shaded.protobuf.u1d68u1d63 instance) {
        super(instance);
    }

    @Override
    public final Object clone() {
        return copyInstance();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.u1d68u1d63 getDefaultInstance() {
        return this.message;
    }
}
