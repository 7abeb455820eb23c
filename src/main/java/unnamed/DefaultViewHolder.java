package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class DefaultViewHolder extends MessageAdapterBase {
    /**
     * Adds nothing to MessageAdapterBase; it only passes the message to the base constructor.
     */
    public DefaultViewHolder(BaseMessage baseMessage) {
        super(baseMessage);
    }
}
