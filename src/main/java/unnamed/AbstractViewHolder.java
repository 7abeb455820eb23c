package unnamed;

import android.view.View;

/**
 * Adds nothing to BaseViewHolder and passes the item view straight through.
 */
public abstract class AbstractViewHolder extends BaseViewHolder {
    public AbstractViewHolder(final View itemView) {
        super(itemView);
    }
}
