/*
 * Wraps a protobuf lite message from the shaded Tink library, returning the held message from
 * getMessageLite and cloning through the base class's copyMessage.
 */
package unnamed;

public final class ProtoMessageWrapper extends MessageBase implements MessageProvider {
    @Override
    public final Object clone() {
        return copyMessage();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite getMessageLite() {
        return this.message;
    }

    public ProtoMessageWrapper(com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite messageLite) {
        super(messageLite);
    }
}
