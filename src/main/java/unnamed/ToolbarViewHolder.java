package unnamed;

import android.view.View;

/**
 * Abstract, so only subclasses are created. The item view goes to BaseViewHolder unchanged.
 */
abstract public class ToolbarViewHolder extends BaseViewHolder {
    public ToolbarViewHolder(View itemView) {
        super(itemView);
    }
}
