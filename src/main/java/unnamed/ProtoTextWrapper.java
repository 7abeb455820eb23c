package unnamed;

/**
 * Wrapper for text protocol messages.
 * Provides access to the text content.
 */
public final class ProtoTextWrapper extends MessageWrapper {

    /**
     * Creates a new wrapper for a text protocol message.
     *
     * @param message The protocol text message to wrap
     */
    public ProtoTextWrapper(BaseMessage message) {
        super(message);
    }

    /**
     * Gets the title text from the protocol message.
     *
     * @return The text of the wrapped message
     */
    public final String getTitle() {
        return ((ProtoWrapper) this.value).getText();
    }
}
