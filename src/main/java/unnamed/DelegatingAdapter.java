package unnamed;

public final class DelegatingAdapter extends MessageWrapper {
    /**
     * Adds nothing to MessageWrapper; message is only handed to its constructor.
     */
    public DelegatingAdapter(BaseMessage message) {
        super(message);
    }
}
