package unnamed;

/**
 * Adds nothing of its own; all behavior comes from MessageAdapterBase.
 */
public final class MessageWrapper extends MessageAdapterBase {

    public MessageWrapper(BaseMessage baseMessage) {
        super(baseMessage);
    }
}
