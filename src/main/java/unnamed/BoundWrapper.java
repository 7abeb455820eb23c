package unnamed;

/**
 * Adds nothing to BaseWrapper and only passes the message adapter to super.
 */
public final class BoundWrapper extends BaseWrapper {
    public BoundWrapper( BaseMessage messageAdapter) {
        super(messageAdapter);
    }

}
