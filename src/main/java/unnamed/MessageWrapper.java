package unnamed;

/**
 * Adds nothing of its own; all behavior comes from MessageBase.
 */
public final class MessageWrapper extends MessageBase {

    public MessageWrapper(BaseMessage baseMessage) {
        super(baseMessage);
    }
}
