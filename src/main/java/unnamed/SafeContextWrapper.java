package unnamed;

/**
 * Adds nothing beyond what BaseWrapper provides.
 */
public final class SafeContextWrapper extends BaseWrapper {
    public SafeContextWrapper(BaseMessage baseMessage) {
        super(baseMessage);
    }
}
