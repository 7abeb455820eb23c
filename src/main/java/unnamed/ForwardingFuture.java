package unnamed;

/**
 * All behaviour comes from MessageAdapterBase, built with the given message.
 */
public final class ForwardingFuture extends MessageAdapterBase {
    public ForwardingFuture(BaseMessage message) {
        super(message);
    }
}
