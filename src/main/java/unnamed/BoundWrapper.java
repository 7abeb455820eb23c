package unnamed;

/**
 * Adds nothing to MessageAdapterBase and only passes the message adapter to super.
 */
public final class BoundWrapper extends MessageAdapterBase {
    public BoundWrapper( BaseMessage messageAdapter) {
        super(messageAdapter);
    }

}
