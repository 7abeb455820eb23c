package unnamed;

import com.google.crypto.tink.shaded.protobuf.u1d68u1d63;

/**
 * Wraps a message and exposes its default instance through the provider interface.
 */
public final class ProtoMessageWrapper2 extends ProtoMessageBuilder implements ProtoMessageProvider {
    public ProtoMessageWrapper2(u1d68u1d63 message) {
        super(message);
    }

    @Override
    public final u1d68u1d63 getDefaultMessage() {
        return defaultMessage;
    }

    @Override
    public final Object clone() {
        // Whatever cloneBuilder returns is the clone.
        return cloneBuilder();
    }
}
