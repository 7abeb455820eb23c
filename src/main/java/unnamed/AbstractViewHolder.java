package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

/**
 * Adds nothing to RecyclerView.ViewHolder and passes the item view straight through.
 */
public abstract class AbstractViewHolder extends RecyclerView.ViewHolder {
    public AbstractViewHolder(final View itemView) {
        super(itemView);
    }
}
