/*
 * Wrapper over a Tink-shaded protobuf message. getDefaultMessage returns the inherited default
 * message, and clone delegates to cloneBuilder.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class ProtoMessageWrapper2 extends ProtoMessageBuilder implements ProtoMessageProvider {
    public ProtoMessageWrapper2(GeneratedMessageLite message) {
        super(message);
    }

    @Override
    public final GeneratedMessageLite getDefaultMessage() {
        return defaultMessage;
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }
}
