package unnamed;

/**
 * Adds nothing beyond what MessageAdapterBase provides.
 */
public final class SafeContextWrapper extends MessageAdapterBase {
    public SafeContextWrapper(BaseMessage baseMessage) {
        super(baseMessage);
    }
}
