package unnamed;

/**
 * All behaviour comes from ForwardingBase, built with the given message.
 */
public final class ForwardingFuture extends ForwardingBase {
    public ForwardingFuture(BaseMessage message) {
        super(message);
    }
}
