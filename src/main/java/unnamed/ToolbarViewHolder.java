package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

/**
 * Abstract, so only subclasses are created. The item view goes to RecyclerView.ViewHolder unchanged.
 */
abstract public class ToolbarViewHolder extends RecyclerView.ViewHolder {
    public ToolbarViewHolder(View itemView) {
        super(itemView);
    }
}
