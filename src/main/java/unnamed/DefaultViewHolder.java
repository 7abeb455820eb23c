package unnamed;

public final class DefaultViewHolder extends BaseViewHolder {
    /**
     * Adds nothing to BaseViewHolder; it only passes the message to the base constructor.
     */
    public DefaultViewHolder(BaseMessage baseMessage) {
        super(baseMessage);
    }
}
