package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

/**
 * A row of the reminders list (VodRowAdapter): the date divider (ProgramTextUpdater) or a reminder
 * card (CardViewHolder2). The adapter binds each row with its item and the payload it was changed
 * with, and a row may hold work to drop when it is recycled.
 */
public abstract class ProgramViewHolder extends RecyclerView.ViewHolder {

    public ProgramViewHolder(final View itemView) {
        super(itemView);
    }

    public abstract void bind(ChildEvent entry, int position, ViewHolderEvent event);

    public void recycle() {
    }
}
