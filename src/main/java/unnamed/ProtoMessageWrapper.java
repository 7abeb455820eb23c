package unnamed;

public final class ProtoMessageWrapper extends MessageBase implements MessageProvider {
    @Override
    public final Object clone() {
        return copyMessage();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.u1d68u1d63 getMessageLite() {
        return this.message;
    }

    public ProtoMessageWrapper(com.google.crypto.tink.shaded.protobuf.u1d68u1d63 messageLite) {
        super(messageLite);
    }
}
