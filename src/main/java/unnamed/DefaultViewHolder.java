package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class DefaultViewHolder extends RecyclerView.ViewHolder {
    /**
     * Adds nothing to RecyclerView.ViewHolder; it only passes the message to the base constructor.
     */
    public DefaultViewHolder(BaseMessage baseMessage) {
        super(baseMessage);
    }
}
