package unnamed;

public final class DelegatingAdapter extends MessageAdapterBase {
    /**
     * Adds nothing to MessageAdapterBase; message is only handed to its constructor.
     */
    public DelegatingAdapter(BaseMessage message) {
        super(message);
    }
}
